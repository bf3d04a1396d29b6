// Stand-in for the analytics dynamite service; only held.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
