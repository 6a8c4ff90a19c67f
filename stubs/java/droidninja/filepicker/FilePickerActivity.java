// Small working replacement of the file picker's screen: it has no UI of its own. It starts the
// system image picker (ACTION_GET_CONTENT, image/*) and finishes with RESULT_OK and the picked
// image as the extra "SELECTED_PHOTOS" (ArrayList<Uri> of one), or RESULT_CANCELED when none was picked.
// Needs a manifest entry: <activity android:name="droidninja.filepicker.FilePickerActivity" android:exported="false" />
package droidninja.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {

    /** Request code the caller gets its answer under. */
    public static final int REQUEST_CODE_PHOTO = 233;
    /** Result extra: ArrayList<Uri> of the picked image. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already open; its answer comes to onActivityResult
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(data.getData());
            Intent result = new Intent();
            result.putParcelableArrayListExtra(KEY_SELECTED_PHOTOS, picked);
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
