/*
 * Part of the stand-in for the MSA OAID helper SDK: the device identifiers it hands on.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
