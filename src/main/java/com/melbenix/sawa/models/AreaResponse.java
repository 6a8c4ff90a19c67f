/*
 * Mutable holder for one area name string, set by the constructor or the setter.
 */
package com.melbenix.sawa.models;

public class AreaResponse {
  private String Area;

  public AreaResponse(String area) {
    Area = area;
  }

  public String getArea() {
    return Area;
  }

  public void setArea(String area) {
    Area = area;
  }
}
