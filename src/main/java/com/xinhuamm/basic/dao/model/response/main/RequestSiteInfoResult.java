package com.xinhuamm.basic.dao.model.response.main;

/** The site info, as the server sends it; the code reads none of its fields. */
public class RequestSiteInfoResult {
}
