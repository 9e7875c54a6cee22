package lib.mood.data.model;

/**
 * 自己发布的心情
 */
public class FriendMood {

    private String content;
    private long createTime;
    private String photoPath;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
