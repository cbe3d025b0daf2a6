// Stand-in for the Umeng share SDK: a WeChat mini-program card to share (fallback web link, title, description, thumbnail, page path, mini-program id).
package com.umeng.socialize.media;

public class UMMin {

    /** The web page shown where mini programs can't be opened. */
    public final String url;
    public String title;
    public String description;
    public UMImage thumb;
    /** The page inside the mini program that the card opens. */
    public String path;
    /** The mini program's id. */
    public String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
