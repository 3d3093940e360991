package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request, built by its builder: new d_2.a().a(). */
public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
