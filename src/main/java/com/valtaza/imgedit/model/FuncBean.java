package com.valtaza.imgedit.model;

/**
 * One entry of a tool list: an editor function (func is an ImgEditActivity.MODE_* number) or a
 * filter (pos is its filter index).
 */
public class FuncBean {
    private int func;
    private String name;
    private int icon;
    private int pos;

    public FuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
        this.icon = icon;
    }

    public FuncBean(String name, int icon, int pos) {
        this.name = name;
        this.icon = icon;
        this.pos = pos;
    }

    public int getFunc() {
        return func;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getPos() {
        return pos;
    }
}
