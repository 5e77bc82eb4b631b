/*
 * Part of the stand-in for the MSA OAID helper SDK: the listener that receives the identifiers.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
