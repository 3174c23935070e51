package com.xinhuamm.basic.dao.model.response.user;

/** The sign-in info of an activity, as the server sends it; the code reads none of its fields. */
public class SignInActivityResponse {
}
