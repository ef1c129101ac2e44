package com.core.base.app.shared.lists;

import java.util.ArrayList;

/**
 * The lists the catalogue screen fills: showList (thumbnail addresses) and useList (the full-size
 * addresses at the same indexes), iconList and packageList (the promoted apps, also in step).
 */
public class AppLists {

    public static ArrayList<String> showList = new ArrayList<String>();
    public static ArrayList<String> useList = new ArrayList<String>();
    public static ArrayList<String> iconList = new ArrayList<String>();
    public static ArrayList<String> packageList = new ArrayList<String>();
}
