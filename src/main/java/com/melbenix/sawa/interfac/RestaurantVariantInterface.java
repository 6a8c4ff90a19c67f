/*
 * Callback pair for adding or removing one variant choice; each call passes the Productvariant
 * group and the selected Data1 entry from RestaurantDetailResponse.
 */
package com.melbenix.sawa.interfac;

import com.melbenix.sawa.responses.RestaurantDetailResponse;

public interface RestaurantVariantInterface {
  void addVariant(RestaurantDetailResponse.Productvariant proVariant, RestaurantDetailResponse.Data1 vData);
  void removeVariant(RestaurantDetailResponse.Productvariant proVariant, RestaurantDetailResponse.Data1 vData);
}
