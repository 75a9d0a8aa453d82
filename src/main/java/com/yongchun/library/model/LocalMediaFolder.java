/*
 * Holds one folder's name, path, cover path and items for the picker. imageNum is a separate count
 * that addImage and addAllImage don't change, so whoever fills the folder must set it, and
 * FileUtils.sortFolder orders folders by it.
 */
package com.yongchun.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of media as the picker lists it: its name and path, the first item shown as its cover, and its items.
 */
public class LocalMediaFolder {
    private String name;
    private String path;
    private String firstMediaPath;
    private int imageNum;
    /**
     * Starts empty; setImages replaces it with the caller's list, and later adds then go into that
     * list.
     */
    private List<LocalMedia> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstMediaPath() {
        return firstMediaPath;
    }

    public void setFirstMediaPath(String firstMediaPath) {
        this.firstMediaPath = firstMediaPath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void addImage(LocalMedia media) {
        images.add(media);
    }

    public void addAllImage(List<LocalMedia> medias) {
        images.addAll(medias);
    }
}
