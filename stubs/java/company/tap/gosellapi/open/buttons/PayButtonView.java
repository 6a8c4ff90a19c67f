// Stand-in for the goSell payment button view: a plain, empty FrameLayout usable from XML. The app
// only finds it in layouts (view bindings); no payment goes through it.
package company.tap.gosellapi.open.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButtonView extends FrameLayout {

    public PayButtonView(Context context) {
        super(context);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
