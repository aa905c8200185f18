/*
 * Holds one shared static c_ParseClient reference, g_parseClient, and no methods.
 */
package com.valritor.category;

class bb_parse {
    static c_ParseClient g_parseClient;
}
