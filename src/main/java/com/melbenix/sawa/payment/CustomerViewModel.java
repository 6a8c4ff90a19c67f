/*
 * Holds a customer's reference, names, email, sdn and mobile as strings, set through setSimpleText
 * and read by getters. Instances are Serializable and sort by mobile number.
 */
package com.melbenix.sawa.payment;

import java.io.Serializable;

public class CustomerViewModel implements Serializable,Comparable<CustomerViewModel>{
    private String ref;
    private String name;
    private String middleName;
    private String lastName;
    private String email;
    private String sdn;
    private String mobile;


    public CustomerViewModel(String ref, String name, String middleName, String lastName, String email, String sdn, String mobile) {
        setSimpleText(ref, name, middleName, lastName, email, sdn, mobile);
    }

    public String getName() {
        return name;
    }
    public String getMiddleName() {
        return middleName;
    }
    public String getLastName() {
        return lastName;
    }
    public String getEmail() {
        return email;
    }
    public String getSdn() {
        return sdn;
    }
    public String getRef() {
        return ref;
    }
    public String getMobile() {
        return mobile;
    }


    /**
     * The constructor also calls this, so calling it later replaces all seven fields at once;
     * arguments are stored as given.
     */
    public void setSimpleText(String ref, String name, String middleName, String lastName, String email, String sdn, String mobile) {

        this.ref = ref;
        this.name = name;
        this.middleName = middleName;
        this.lastName = lastName;
        this.email = email;
        this.sdn = sdn;
        this.mobile = mobile;
    }

    @Override
    public int compareTo(CustomerViewModel customerViewModel) {
        return this.getMobile().compareToIgnoreCase(customerViewModel.getMobile());
    }
}
