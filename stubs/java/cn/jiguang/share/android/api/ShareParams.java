// Stand-in for the JShare sharing SDK (cn.jiguang.share): what is shared.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    private String title;
    private String text;
    private String url;
    private int shareType;
    private Bitmap imageData;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored only: the stub always shares plain text, while JShare picks the message kind by it.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public int getShareType() {
        return shareType;
    }

    public Bitmap getImageData() {
        return imageData;
    }
}
