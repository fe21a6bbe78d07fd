package com.nortavex.yazdTakhfif.beans.Response;

/**
 * The server answers with the same profile fields as for a login.
 */
public class RegisterResponse extends LoginResponse {
}
