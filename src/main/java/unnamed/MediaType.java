/*
 * Maps an integer code to a media type: 1 gives video, and 0 or any other code gives image.
 */
package unnamed;

public enum MediaType {
    image,
    video;

    public static MediaType fromCode(int code) {
        MediaType mediaType = image;
        switch (code) {
            case 0: {
                return mediaType;
            }
            case 1: {
                return video;
            }
            default: {
                return mediaType;
            }
        }
    }
}
