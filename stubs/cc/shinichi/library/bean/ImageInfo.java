/* Stand-in for BigImageViewPager (cc.shinichi.library, not served): one image to preview, by its URL. */
package cc.shinichi.library.bean;

public class ImageInfo {
    /**
     * The library's ImageInfo also has a thumbnail URL; this stub holds only the original.
     */
    private String originUrl;

    public ImageInfo() {
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
