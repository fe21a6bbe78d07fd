/*
 * Fixed names shared across the app: the database file, a font file and the web-service base
 * address.
 */
package com.nortavex.yazdTakhfif.classes;

public interface Constants {

    public static final String DB_NAME = "yazdtakhfif_db.db";
    public static final String FONT_IRAN_SANS = "ISM.ttf";
    public static final String MAIN_CGI = "http://coupons.example/webservice/";

}
