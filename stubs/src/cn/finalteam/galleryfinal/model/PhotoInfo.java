// Stand-in for GalleryFinal's PhotoInfo: one picked photo, by its file path.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private String photoPath;

    /** The picked photo's path on this device. */
    public String getPhotoPath() {
        return photoPath;
    }

    /** Filled by the app's picker code. */
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
