package com.nortavex.yazdTakhfif;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name declared in the manifest, exposed as a constant.
     */
    public static final String MAPS_RECEIVE="com.truiton.mapfragment.permission.MAPS_RECEIVE";
  }
}
