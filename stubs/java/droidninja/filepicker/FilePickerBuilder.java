// Small working replacement of the file picker's builder: the calls the settings screen makes.
// pickPhoto starts FilePickerActivity (this package), which lets the system pick an image and
// answers the fragment's onActivityResult with request code 233 and the extra "SELECTED_PHOTOS"
// (ArrayList<Uri>). One image is picked, so setMaxCount, enableImagePicker and enableVideoPicker
// change nothing; the system picker cannot preselect files, so setSelectedFiles changes nothing either.
package droidninja.filepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FilePickerBuilder {

    private FilePickerBuilder() {
    }

    /** A new builder for each pick. */
    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** One image is picked. */
    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    /** Images are always picked. */
    public FilePickerBuilder enableImagePicker(boolean enable) {
        return this;
    }

    /** Videos are never picked. */
    public FilePickerBuilder enableVideoPicker(boolean enable) {
        return this;
    }

    /** The system picker shows no preselection. */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        return this;
    }

    /** Starts the picker; the result comes to fragment.onActivityResult(233, RESULT_OK, data). */
    @SuppressWarnings("deprecation")
    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class);
        fragment.startActivityForResult(intent, FilePickerActivity.REQUEST_CODE_PHOTO);
    }
}
