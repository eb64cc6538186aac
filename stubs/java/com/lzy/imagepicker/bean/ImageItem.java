// Stand-in for the ImagePicker library, written for this app: a picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Only the path; the library's item also has name, size and dimensions.
     */
    public String path;
}
