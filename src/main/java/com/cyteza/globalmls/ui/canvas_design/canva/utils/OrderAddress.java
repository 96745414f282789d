/*
 * One stop of an order, holding pickup and source flags as Long values, an optional phone and its
 * Address.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public class OrderAddress {

	private Long isPickup;
	private Long isSource;
	private String phone;

	private Address address;


	/**
	 * Sets both flags to 0, leaves phone null and creates an empty Address, so callers can set
	 * coordinates through getAddress() straight away.
	 */
	public OrderAddress() {
		this.isSource = this.isPickup = 0L;
		this.phone = null;
		this.address = new Address();
	}
	
	/**
	 * Stores all four values exactly as given, including a null address.
	 */
	public OrderAddress (Long isPickup, Long isSource, String phone,
						 Address address) {
		super();
		this.isPickup = isPickup;
		this.isSource = isSource;
		this.phone = phone;
		this.address = address;
	}


	public Long getIsPickup() {
		return isPickup;
	}
	public void setIsPickup(Long isPickup) {
		this.isPickup = isPickup;
	}
	public Long getIsSource() {
		return isSource;
	}
	public void setIsSource(Long isSource) {
		this.isSource = isSource;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}

}
