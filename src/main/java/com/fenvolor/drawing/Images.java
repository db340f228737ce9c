package com.fenvolor.drawing;

/**
 * One grid item: the animal's name, its thumbnail drawable and the overlay drawn on top of it
 * (R.drawable.lock or R.drawable.transparent).
 */
public class Images {
    private String name;
    private int image;
    private int lock;

    public Images(String name, int image, int lock) {
        this.name = name;
        this.image = image;
        this.lock = lock;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getLock() {
        return lock;
    }
}
