// Stands in for the Play Services parcel writing helper.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ajd {
    public static void a(Parcel parcel, Parcelable parcelable) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
}
