package com.cymeto.ilteoro;

/**
 * One image of the memo screen. image_type "1" is a stored image (a path under ServerUrl.domain,
 * num its slot 1-5), "2" a newly picked local file (num empty). Built only by MemoRefActivity.
 */
public class MemoImageData {
    private final String image_type;
    private final String image;
    private final String num;

    public MemoImageData(String image_type, String image, String num) {
        this.image_type = image_type;
        this.image = image;
        this.num = num;
    }

    public String getImage_type() {
        return image_type;
    }

    public String getImage() {
        return image;
    }

    public String getNum() {
        return num;
    }
}
