/*
 * Holds one name string; the no-argument constructor leaves it null until setName is called.
 */
package com.melbenix.sawa.models;

public class CountryResponse {
  private String Name;

  public CountryResponse() {
  }

  public CountryResponse(String name) {
    Name = name;
  }

  public String getName() {
    return Name;
  }

  public void setName(String name) {
    Name = name;
  }
}
