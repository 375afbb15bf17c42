/*
 * Defines distinct integer ids for named properties, numbered 1 to 11 in an order unrelated to the
 * order they are listed in.
 */
package com.yz.multi.data;

public class BR {
  /**
   * Zero is kept apart from every named property id.
   */
  public static final int _all = 0;

  public static final int classesStatus = 10;

  public static final int data = 11;

  public static final int driverName = 4;

  public static final int driverPhone = 5;

  public static final int scheduledStatus = 7;

  public static final int showCarRed = 2;

  public static final int showDelCar = 6;

  public static final int showDelDriver = 9;

  public static final int showDriverRed = 3;

  public static final int showRed = 8;

  public static final int vehicleNumberPlate = 1;
}
