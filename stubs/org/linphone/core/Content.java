package org.linphone.core;

/** Stand-in for the VoIP SDK's message content: a text, or a file on disk. */
public class Content {
    private String utf8Text;
    private String filePath;

    Content() {
    }

    public String getUtf8Text() {
        return utf8Text;
    }

    public void setUtf8Text(String utf8Text) {
        this.utf8Text = utf8Text;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
