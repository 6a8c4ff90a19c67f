// Stand-in for the Facebook SDK's error type (part of FacebookCallback's signature; the stand-in
// login never fails, so none is ever made).
package com.facebook;

public class FacebookException extends RuntimeException {
}
