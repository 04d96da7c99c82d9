/*
 * Holds one node of an organization tree mapped by Gson: its id and name, member users, child
 * organizations and attendance admins. The parent id and name have no @SerializedName, so Gson
 * matches them by field name, and they are also set through setters.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrganizationBean {
	
	@SerializedName("organizationId")
	private int organizationId;
	@SerializedName("organizationName")
	private String organizationName;
	@SerializedName("users")
	private List<OrganizationUserBean> users;
	@SerializedName("organizations")
	private List<OrganizationBean> organizations;
	
	private String parentOrganizationName;
	/**
	 * Kept as a String even though organizationId is an int.
	 */
	private String parentOrganizationId;
	
	@SerializedName("attdAdmins")
	private List<AttdAdminBean> attdAdmins;
	
	/**
	 * Starts every list empty so the getters return non-null lists. Gson does not call this
	 * constructor, since there is no no-arg one, so a list missing from the JSON stays null.
	 */
	public OrganizationBean(int organizationId, String organizationName) {
		this.organizationId = organizationId;
		this.organizationName = organizationName;
		this.users = new ArrayList<OrganizationUserBean>();
		organizations = new ArrayList<OrganizationBean>();
		attdAdmins = new ArrayList<AttdAdminBean>();
	}
	

	public List<AttdAdminBean> getAttdAdmins() {
		return attdAdmins;
	}


	public int getOrganizationId() {
		return organizationId;
	}

	public String getOrganizationName() {
		return organizationName;
	}
	
	public List<OrganizationBean> getOrganizations() {
		return organizations;
	}
	
	public String getParentOrganizationId() {
		return parentOrganizationId;
	}

	public String getParentOrganizationName() {
		return parentOrganizationName;
	}

	public List<OrganizationUserBean> getUsers() {
		return users;
	}
	
	public void setAttdAdmins(List<AttdAdminBean> attdAdmins) {
		this.attdAdmins = attdAdmins;
	}
	
	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * The setters keep the given list object; passing null replaces the empty list.
	 */
	public void setOrganizations(List<OrganizationBean> organizationList) {
		this.organizations = organizationList;
	
	}


	public void setParentOrganizationId(String parentOrganizationId) {
		this.parentOrganizationId = parentOrganizationId;
	}


	public void setParentOrganizationName(String parentOrganizationName) {
		this.parentOrganizationName = parentOrganizationName;
	}


	public void setUsers(List<OrganizationUserBean> users) {
		this.users = users;
	}
}
