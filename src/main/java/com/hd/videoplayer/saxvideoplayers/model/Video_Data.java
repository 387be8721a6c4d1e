/*
 * Holds one video's metadata as a serializable value whose identity is its path alone. equals and
 * hashCode both look only at path, so two objects with different titles, sizes or dates but the
 * same path count as the same video in sets and maps. toString prints every field for logging.
 */
package com.hd.videoplayer.saxvideoplayers.model;

import java.io.Serializable;

public class Video_Data implements Serializable {
    public String path;
    public String title;
    public int duration;
    public String bucket_name;
    private String bucket_id;
    private int No_of_Video;
    private String video_thumnail;
    private String video_id;
    public String size;
    private String date;
    public long date1;
    public int height;
    public int width;
    public String mime_type;
    private String folderpath;
    private String frameatTime;

    @Override
    public boolean equals(Object obj) {
        if (obj==null) return false;
        if (!(obj instanceof Video_Data)) return false;
        Video_Data video = (Video_Data) obj;
        // A null path on this object throws NullPointerException. A null path on the other object
        // only makes the result false.
        return (this.path.equals(video.path));
    }

    @Override
    public int hashCode() {
        // This matches equals by hashing only path, and it also throws when path is null.
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "Video_Data{" +
                "path='" + path + '\'' +
                ", title='" + title + '\'' +
                ", duration=" + duration +
                ", bucket_name='" + bucket_name + '\'' +
                ", bucket_id='" + bucket_id + '\'' +
                ", No_of_Video=" + No_of_Video +
                ", video_thumnail='" + video_thumnail + '\'' +
                ", video_id='" + video_id + '\'' +
                ", size='" + size + '\'' +
                ", date='" + date + '\'' +
                ", date1=" + date1 +
                ", height=" + height +
                ", width=" + width +
                ", mime_type='" + mime_type + '\'' +
                ", folderpath='" + folderpath + '\'' +
                ", frameatTime='" + frameatTime + '\'' +
                '}';
    }
}
