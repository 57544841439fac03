package kr.co.alreren.cargo.common.domain;

import java.io.Serializable;

/**
 * A loading or unloading place of a route.
 */
public class Point implements Serializable
{
	private String pointId;
	private String name;

	public Point(String pointId) {
		this.pointId = pointId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
