package com.facebook.ads;

/** Stand-in for the Audience Network's ad type. */
public interface Ad {
}
