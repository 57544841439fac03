/*
 * Serializable value holder for a route: an id, a fare amount, a start and an end Point, and ten
 * fixed mid point slots, midPoint0 to midPoint9. These slot names are the same ones
 * DocumentFragment reads from the server's JSON. Each field has a plain getter and setter, and no
 * value is checked.
 */
package kr.co.alreren.cargo.common.domain;

import java.io.Serializable;

/**
 * A route from a start point over up to ten mid points to an end point, with its fare.
 */
public class Route implements Serializable
{
	/**
	 * Boxed types, so an unset id or amount is null rather than 0.
	 */
	private Integer routeId;
	private Long amt;
	/**
	 * Start and end are Point objects, each holding a point id and a name.
	 */
	private Point startPoint;
	private Point endPoint;
	/**
	 * Mid points are separate numbered fields rather than a list, so a route holds at most ten,
	 * and an unused slot stays null.
	 */
	private Point midPoint0;
	private Point midPoint1;
	private Point midPoint2;
	private Point midPoint3;
	private Point midPoint4;
	private Point midPoint5;
	private Point midPoint6;
	private Point midPoint7;
	private Point midPoint8;
	private Point midPoint9;

	public Integer getRouteId() {
		return routeId;
	}

	public void setRouteId(Integer routeId) {
		this.routeId = routeId;
	}

	public Long getAmt() {
		return amt;
	}

	public void setAmt(Long amt) {
		this.amt = amt;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

	public Point getMidPoint0() {
		return midPoint0;
	}

	public void setMidPoint0(Point midPoint0) {
		this.midPoint0 = midPoint0;
	}

	public Point getMidPoint1() {
		return midPoint1;
	}

	public void setMidPoint1(Point midPoint1) {
		this.midPoint1 = midPoint1;
	}

	public Point getMidPoint2() {
		return midPoint2;
	}

	public void setMidPoint2(Point midPoint2) {
		this.midPoint2 = midPoint2;
	}

	public Point getMidPoint3() {
		return midPoint3;
	}

	public void setMidPoint3(Point midPoint3) {
		this.midPoint3 = midPoint3;
	}

	public Point getMidPoint4() {
		return midPoint4;
	}

	public void setMidPoint4(Point midPoint4) {
		this.midPoint4 = midPoint4;
	}

	public Point getMidPoint5() {
		return midPoint5;
	}

	public void setMidPoint5(Point midPoint5) {
		this.midPoint5 = midPoint5;
	}

	public Point getMidPoint6() {
		return midPoint6;
	}

	public void setMidPoint6(Point midPoint6) {
		this.midPoint6 = midPoint6;
	}

	public Point getMidPoint7() {
		return midPoint7;
	}

	public void setMidPoint7(Point midPoint7) {
		this.midPoint7 = midPoint7;
	}

	public Point getMidPoint8() {
		return midPoint8;
	}

	public void setMidPoint8(Point midPoint8) {
		this.midPoint8 = midPoint8;
	}

	public Point getMidPoint9() {
		return midPoint9;
	}

	public void setMidPoint9(Point midPoint9) {
		this.midPoint9 = midPoint9;
	}
}
