/*
 * Mutable set of nine measurements (bust, waist, hips, neck, chest, shoulder, sleeve, inseam and
 * thigh), each a float read and written through its own getter and setter. Every field starts at
 * 0, so a measurement that was never set reads as 0 and can't be told apart from one set to 0. No
 * setter checks its argument, so negative or NaN values are kept as given.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model.params;

public class Measurements {
    private float bust;
    private float waist;
    private float hips;
    private float neck;
    private float chest;
    private float shoulder;
    private float sleeve;
    private float inseam;
    private float thigh;

    public float getChest() {
        return chest;
    }

    public float getShoulder() {
        return shoulder;
    }

    public float getSleeve() {
        return sleeve;
    }

    public float getInseam() {
        return inseam;
    }

    public float getThigh() {
        return thigh;
    }

    public float getBust() {
        return bust;
    }

    public float getWaist() {
        return waist;
    }

    public float getHips() {
        return hips;
    }

    public float getNeck() {
        return neck;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

    public void setShoulder(float shoulder) {
        this.shoulder = shoulder;
    }

    public void setSleeve(float sleeve) {
        this.sleeve = sleeve;
    }

    public void setInseam(float inseam) {
        this.inseam = inseam;
    }

    public void setThigh(float thigh) {
        this.thigh = thigh;
    }

    public void setBust(float bust) {
        this.bust = bust;
    }

    public void setWaist(float waist) {
        this.waist = waist;
    }

    public void setHips(float hips) {
        this.hips = hips;
    }

    public void setNeck(float neck) {
        this.neck = neck;
    }

}
