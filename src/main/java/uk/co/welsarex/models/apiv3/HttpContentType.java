/*
 * Maps a fixed set of MIME type strings to enum constants.
 */
package uk.co.welsarex.models.apiv3;

public enum HttpContentType {
    JSON("application/json"),
    HTML("text/html"),
    MP4("video/mp4"),
    MP3("audio/mp3");

    private String text;

    HttpContentType(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Matches case-insensitively, so video/MP4 yields MP4. An unknown or null string yields null.
     */
    public static HttpContentType fromString(String text) {
        for (HttpContentType c : HttpContentType.values()) {
            if (c.text.equalsIgnoreCase(text)) {
                return c;
            }
        }
        return null;
    }
}
