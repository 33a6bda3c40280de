/*
 * Routes an activity result for the Google Drive screen to one of two sign-in handlers, chosen
 * when the callback is built. A selector of 0 connects the account GoogleSignIn last recorded. Any
 * other value reads the signed-in account from the returned Intent and hands the outcome to a
 * DriveSignInCallback built from the fragment's view model, activity and permission launcher. Both
 * handlers act only on a RESULT_OK (-1) result that carries data while the fragment is still
 * attached.
 */
package app.drive.callback;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;

import app.viewmodel.CallbackAdapter;
import app.viewmodel.GoogleDriveViewModel;

public final class GoogleDriveResultCallback implements ActivityResultCallback {
    /**
     * Despite its name, this is not the activity's result code; it only chooses the handler in
     * onActivityResult, where 0 and every other value take different paths.
     */
    public final int resultCode;
    public final GoogleDriveFragment fragment;

    public GoogleDriveResultCallback(GoogleDriveFragment fragment, int resultCode) {
        this.resultCode = resultCode;
        this.fragment = fragment;
    }

    /**
     * The raw callback receives Object, so it must be registered with a launcher that delivers
     * ActivityResult, or the cast throws ClassCastException.
     */
    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.resultCode;
        GoogleDriveFragment fragment = this.fragment;
        switch (i) {
            case 0:
                connectLastSignedInAccount(fragment, (ActivityResult) obj);
                return;
            default:
                signInFromResult(fragment, (ActivityResult) obj);
                return;
        }
    }

    private static void connectLastSignedInAccount(GoogleDriveFragment googleDriveFragment, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // getActivity() is checked first so that the requireActivity and requireContext calls
            // below cannot throw on a detached fragment.
            if (intent != null && googleDriveFragment.getActivity() != null) {
                // The account comes from GoogleSignIn's last-signed-in record, not from the
                // returned Intent; a null record means nothing is connected.
                GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(googleDriveFragment.requireActivity());
                if (lastSignedInAccount != null) {
                    GoogleDriveViewModel viewModel = googleDriveFragment.getViewModel();
                    Context requireContext = googleDriveFragment.requireContext();
                    viewModel.connectAccount(requireContext, lastSignedInAccount);
                }
            }
        }
    }

    private static void signInFromResult(GoogleDriveFragment googleDriveFragment, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null && googleDriveFragment.getActivity() != null) {
                GoogleDriveViewModel viewModel = googleDriveFragment.getViewModel();
                FragmentActivity requireActivity = googleDriveFragment.requireActivity();
                ActivityResultLauncher launcher = googleDriveFragment.permissionLauncher;
                Task signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
                DriveSignInCallback callback = new DriveSignInCallback(viewModel, requireActivity, launcher);
                // Success passes through a CallbackAdapter with selector 0, while failure goes
                // straight to the same DriveSignInCallback, so that one object handles both
                // outcomes of the task.
                signedInAccountFromIntent.addOnSuccessListener(new CallbackAdapter(0, callback))
                        .addOnFailureListener(callback);
            }
        }
    }
}
