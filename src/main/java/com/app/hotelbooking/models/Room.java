/*
 * Holds one room's guest make-up: an adult count, a child count and four child-age slots, all
 * plain ints. It is Serializable, so a whole room can travel through Java serialization, for
 * example inside a Bundle.
 */
package com.app.hotelbooking.models;

import java.io.Serializable;

public class Room implements Serializable {

    private int adults;
    private int children;
    /**
     * The age slots are fixed fields rather than a list, and nothing ties them to children: with
     * children set to 2, slots 3 and 4 keep whatever was set before, which is 0 by default.
     */
    private int age_child_1;
    private int age_child_2;
    private int age_child_3;
    private int age_child_4;

    public Room(int adults, int children, int age_child_1, int age_child_2, int age_child_3, int age_child_4) {
        this.adults = adults;
        this.children = children;
        this.age_child_1 = age_child_1;
        this.age_child_2 = age_child_2;
        this.age_child_3 = age_child_3;
        this.age_child_4 = age_child_4;
    }

    /**
     * Leaves every field at 0, meaning a room with no adults, until the setters fill it in.
     */
    public Room() {
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getAge_child_1() {
        return age_child_1;
    }

    public void setAge_child_1(int age_child_1) {
        this.age_child_1 = age_child_1;
    }

    public int getAge_child_2() {
        return age_child_2;
    }

    public void setAge_child_2(int age_child_2) {
        this.age_child_2 = age_child_2;
    }

    public int getAge_child_3() {
        return age_child_3;
    }

    public void setAge_child_3(int age_child_3) {
        this.age_child_3 = age_child_3;
    }

    public int getAge_child_4() {
        return age_child_4;
    }

    public void setAge_child_4(int age_child_4) {
        this.age_child_4 = age_child_4;
    }
}
