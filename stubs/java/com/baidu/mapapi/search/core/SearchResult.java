// Stand-in for Baidu Map SDK's SearchResult (com.baidu.mapapi.search.core): the base of every
// search's answer, with its error (RESULT_NOT_FOUND when nothing was found).
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only two values in this stub; Baidu's enum also has network, key and other errors.
     */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
