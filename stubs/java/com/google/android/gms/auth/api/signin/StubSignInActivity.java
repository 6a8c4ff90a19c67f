// Stand-in for Google's sign-in screen: no UI. It finishes at once with RESULT_OK and the account in
// GoogleSignIn.stubAccount (as the extra EXTRA_ACCOUNT), or RESULT_CANCELED when that is null.
// Needs a manifest entry:
//   <activity android:name="com.google.android.gms.auth.api.signin.StubSignInActivity" android:exported="false" />
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StubSignInActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.STUB_ACCOUNT";

    /** The result data this screen answers with for account (tests may hand it to onActivityResult). */
    public static Intent resultData(GoogleSignInAccount account) {
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.stubAccount;
        if (account != null) {
            setResult(RESULT_OK, resultData(account));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
