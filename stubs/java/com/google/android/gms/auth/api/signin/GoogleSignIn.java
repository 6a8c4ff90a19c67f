// Stand-in for Google sign-in (the auth library is not in the build; GoogleSignInAccount and
// GoogleSignInOptions are the real classes from play-services-base). No Google account can be
// reached here: sign-in gives the account a run or test puts in the hook below, else it is cancelled.
//
// Hook for runs/tests:
//   GoogleSignIn.stubAccount = GoogleSignIn.makeStubAccount("g-1001", "ann@example.com", "Ann", "Lee");
// Then client.getSignInIntent() starts StubSignInActivity, which finishes at once with RESULT_OK and
// the account (or RESULT_CANCELED while stubAccount is null); getSignedInAccountFromIntent(data) reads
// it back and makes it the last signed-in account until signOut(). Set stubAccount = null to cancel.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class GoogleSignIn {

    /** Hook: the account the next sign-in gives; null means the sign-in is cancelled. */
    public static volatile GoogleSignInAccount stubAccount;

    private static volatile GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    /** Makes an account for the hook: display name is "givenName familyName". */
    public static GoogleSignInAccount makeStubAccount(String id, String email, String givenName, String familyName) {
        String displayName = ((givenName == null ? "" : givenName) + " " + (familyName == null ? "" : familyName)).trim();
        // play-services-base's factory: (id, idToken, email, displayName, givenName, familyName,
        // photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes)
        return GoogleSignInAccount.zaa(id, null, email, displayName, givenName, familyName, null,
                Long.MAX_VALUE / 2000, id, Collections.emptySet());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /** Succeeds with the account StubSignInActivity answered with, else fails with ApiException (cancelled). */
    @SuppressWarnings("deprecation")
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = null;
        if (data != null) {
            data.setExtrasClassLoader(GoogleSignInAccount.class.getClassLoader());
            account = data.getParcelableExtra(StubSignInActivity.EXTRA_ACCOUNT);
        }
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled")));
        }
        lastSignedIn = account;
        return Tasks.forResult(account);
    }

    static void signOut() {
        lastSignedIn = null;
    }
}
