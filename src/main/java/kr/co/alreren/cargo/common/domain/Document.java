/*
 * Carries one record linking a driver, a company and a route of places, with amount, timing, GPS,
 * status and date text, as a mutable bean whose only behaviour is storage, equality and printing.
 * Each place (the start, the end and ten numbered waypoint slots) is four parallel fields: a Point
 * plus name, area and phone strings, none derived from another. Values enter either through the
 * all-field constructor or through the no-argument constructor followed by setters, and getters
 * hand back the stored references unchanged. hashCode, equals and toString each read all 79
 * fields, so a field added or removed must be carried through the constructor and those three
 * methods to keep them consistent.
 */
package kr.co.alreren.cargo.common.domain;

import java.io.Serializable;

/**
 * No field is transient, so serializing an instance also serializes every Route, Driver, Company
 * and Point object it references. Java throws NotSerializableException at that moment if any
 * non-null one of those objects is not itself serializable, so the rule extends to the types of
 * those fields.
 */
public class Document implements Serializable
{
	/**
	 * Boxed Integer, so it is null until assigned. equals treats it like any other field rather
	 * than as a key, so two records with the same documentId but different text in any other field
	 * compare unequal.
	 */
	private Integer documentId;
	/**
	 * Stored as the reference given, with no copy. Its own equals and hashCode decide how it takes
	 * part in this class's equality and hashing.
	 */
	private Route route;
	/**
	 * Kept alongside the driverName through driverSkkDirectYn strings below. No code in this class
	 * copies values from the Driver object into those strings or back, so the object and the
	 * strings can disagree unless callers set both.
	 */
	private Driver driver;
	private String driverName;
	private String driverHp;
	private String driverTel;
	private String driverBizNo;
	private String driverBizNm;
	private String driverCarModel;
	private String driverCarNo;
	/**
	 * Capacity values are Strings, so this class neither parses nor range-checks them; a caller
	 * that needs a number must parse the text itself and handle a null or non-numeric value.
	 */
	private String driverCarMaxWeight;
	private String driverCarMaxVolume;
	/**
	 * Held as free text; this class enforces no set of allowed values and accepts null.
	 */
	private String driverSkkDirectYn;
	/**
	 * Holds a whole Company object, not a number. equals and hashCode defer to Company's own
	 * methods for it; if Company does not override equals, the comparison falls back to Object
	 * identity, so two separately built but identical Company objects make the documents unequal.
	 */
	private Company companyId;
	/**
	 * Like the driver strings, these four company strings are stored independently of companyId
	 * and are not derived from it; changing one leaves the others as they were.
	 */
	private String companyBizNo;
	private String companyName;
	private String companyAddrAreaNm;
	private String companyTel;
	//출발지
	private Point startPoint;
	/**
	 * Name, area and phone strings of a place are independent of one another; any may be null
	 * while the rest are set, and equals then requires the other record to have null in the same
	 * field.
	 */
	private String startPointName;
	private String startPointAreaNm;
	private String startPointTel;
	//도착지
	private Point endPoint;
	private String endPointName;
	private String endPointAreaNm;
	private String endPointTel;
	//경유지
	private Point midPoint0;
	private String midPoint0Name;
	private String midPoint0AreaNm;
	private String midPoint0Tel;
	//경유지
	private Point midPoint1;
	private String midPoint1Name;
	private String midPoint1AreaNm;
	private String midPoint1Tel;
	//경유지
	private Point midPoint2;
	private String midPoint2Name;
	private String midPoint2AreaNm;
	private String midPoint2Tel;
	//경유지
	private Point midPoint3;
	private String midPoint3Name;
	private String midPoint3AreaNm;
	private String midPoint3Tel;
	//경유지
	private Point midPoint4;
	private String midPoint4Name;
	private String midPoint4AreaNm;
	private String midPoint4Tel;
	//경유지
	private Point midPoint5;
	private String midPoint5Name;
	private String midPoint5AreaNm;
	private String midPoint5Tel;
	//경유지
	private Point midPoint6;
	private String midPoint6Name;
	private String midPoint6AreaNm;
	private String midPoint6Tel;
	//경유지
	private Point midPoint7;
	private String midPoint7Name;
	private String midPoint7AreaNm;
	private String midPoint7Tel;
	//경유지
	private Point midPoint8;
	private String midPoint8Name;
	private String midPoint8AreaNm;
	private String midPoint8Tel;
	//경유지
	private Point midPoint9;
	private String midPoint9Name;
	private String midPoint9AreaNm;
	private String midPoint9Tel;
	/**
	 * Boxed Long, so it can be null. hashCode uses Long.hashCode, which XORs the high and low 32
	 * bits; for 5L that gives 5.
	 */
	private Long amt;
	/**
	 * Times, GPS values and the date fields below are plain Strings. Their format is whatever
	 * callers store, and equals compares them as exact text, so the same moment written in two
	 * ways, such as with and without seconds, makes two records unequal.
	 */
	private String startTime;
	/**
	 * Kept as one String rather than a Point, so it does not share Point's equality. Two GPS texts
	 * match only when they are identical character for character, including spacing and decimal
	 * places.
	 */
	private String startGps;
	private String endTime;
	private String endGps;
	/**
	 * Free-text status. No transitions are enforced here; setState replaces the value outright,
	 * whatever it held before.
	 */
	private String state;
	private String error;
	/**
	 * Free text like state; no allowed values are checked and null is accepted.
	 */
	private String cargoDiv;
	private String arriveDt;
	private String documentDt;
	/**
	 * insertDt and updateDt are ordinary fields here. Nothing in this class sets them on
	 * construction or on a setter call, so they hold only what callers assign.
	 */
	private String insertDt;
	private String updateDt;
	/**
	 * Held as a String, so any text or null is accepted. This class attaches no meaning to
	 * particular values and does not filter on it anywhere.
	 */
	private String useYn;
	
	/**
	 * Leaves every field null. Two Documents built this way and never set are equal to each other
	 * and share one hash value, so they collapse to a single entry in a HashSet.
	 */
	public Document()
	{
		
	}

	/**
	 * Takes one argument per field in declaration order and assigns each straight to its field,
	 * with no checks or copies. 62 of the 79 parameters are String, so two neighbouring arguments
	 * passed in the wrong order still compile and silently land in the wrong fields; keep call
	 * sites in the order of the field declarations.
	 */
	public Document(Integer documentId, Route route, Driver driver, String driverName, String driverHp, String driverTel,
			String driverBizNo, String driverBizNm, String driverCarModel, String driverCarNo,
			String driverCarMaxWeight, String driverCarMaxVolume, String driverSkkDirectYn, Company companyId,
			String companyBizNo, String companyName, String companyAddrAreaNm, String companyTel, Point startPoint,
			String startPointName, String startPointAreaNm, String startPointTel, Point endPoint, String endPointName,
			String endPointAreaNm, String endPointTel, Point midPoint0, String midPoint0Name, String midPoint0AreaNm,
			String midPoint0Tel, Point midPoint1, String midPoint1Name, String midPoint1AreaNm, String midPoint1Tel,
			Point midPoint2, String midPoint2Name, String midPoint2AreaNm, String midPoint2Tel, Point midPoint3,
			String midPoint3Name, String midPoint3AreaNm, String midPoint3Tel, Point midPoint4, String midPoint4Name,
			String midPoint4AreaNm, String midPoint4Tel, Point midPoint5, String midPoint5Name, String midPoint5AreaNm,
			String midPoint5Tel, Point midPoint6, String midPoint6Name, String midPoint6AreaNm, String midPoint6Tel,
			Point midPoint7, String midPoint7Name, String midPoint7AreaNm, String midPoint7Tel, Point midPoint8,
			String midPoint8Name, String midPoint8AreaNm, String midPoint8Tel, Point midPoint9, String midPoint9Name,
			String midPoint9AreaNm, String midPoint9Tel, Long amt, String startTime, String startGps, String endTime,
			String endGps, String state, String error, String cargoDiv, String arriveDt, String documentDt,
			String insertDt, String updateDt, String useYn) {
		super();
		this.documentId = documentId;
		this.route = route;
		this.driver = driver;
		this.driverName = driverName;
		this.driverHp = driverHp;
		this.driverTel = driverTel;
		this.driverBizNo = driverBizNo;
		this.driverBizNm = driverBizNm;
		this.driverCarModel = driverCarModel;
		this.driverCarNo = driverCarNo;
		this.driverCarMaxWeight = driverCarMaxWeight;
		this.driverCarMaxVolume = driverCarMaxVolume;
		this.driverSkkDirectYn = driverSkkDirectYn;
		this.companyId = companyId;
		this.companyBizNo = companyBizNo;
		this.companyName = companyName;
		this.companyAddrAreaNm = companyAddrAreaNm;
		this.companyTel = companyTel;
		this.startPoint = startPoint;
		this.startPointName = startPointName;
		this.startPointAreaNm = startPointAreaNm;
		this.startPointTel = startPointTel;
		this.endPoint = endPoint;
		this.endPointName = endPointName;
		this.endPointAreaNm = endPointAreaNm;
		this.endPointTel = endPointTel;
		this.midPoint0 = midPoint0;
		this.midPoint0Name = midPoint0Name;
		this.midPoint0AreaNm = midPoint0AreaNm;
		this.midPoint0Tel = midPoint0Tel;
		this.midPoint1 = midPoint1;
		this.midPoint1Name = midPoint1Name;
		this.midPoint1AreaNm = midPoint1AreaNm;
		this.midPoint1Tel = midPoint1Tel;
		this.midPoint2 = midPoint2;
		this.midPoint2Name = midPoint2Name;
		this.midPoint2AreaNm = midPoint2AreaNm;
		this.midPoint2Tel = midPoint2Tel;
		this.midPoint3 = midPoint3;
		this.midPoint3Name = midPoint3Name;
		this.midPoint3AreaNm = midPoint3AreaNm;
		this.midPoint3Tel = midPoint3Tel;
		this.midPoint4 = midPoint4;
		this.midPoint4Name = midPoint4Name;
		this.midPoint4AreaNm = midPoint4AreaNm;
		this.midPoint4Tel = midPoint4Tel;
		this.midPoint5 = midPoint5;
		this.midPoint5Name = midPoint5Name;
		this.midPoint5AreaNm = midPoint5AreaNm;
		this.midPoint5Tel = midPoint5Tel;
		this.midPoint6 = midPoint6;
		this.midPoint6Name = midPoint6Name;
		this.midPoint6AreaNm = midPoint6AreaNm;
		this.midPoint6Tel = midPoint6Tel;
		this.midPoint7 = midPoint7;
		this.midPoint7Name = midPoint7Name;
		this.midPoint7AreaNm = midPoint7AreaNm;
		this.midPoint7Tel = midPoint7Tel;
		this.midPoint8 = midPoint8;
		this.midPoint8Name = midPoint8Name;
		this.midPoint8AreaNm = midPoint8AreaNm;
		this.midPoint8Tel = midPoint8Tel;
		this.midPoint9 = midPoint9;
		this.midPoint9Name = midPoint9Name;
		this.midPoint9AreaNm = midPoint9AreaNm;
		this.midPoint9Tel = midPoint9Tel;
		this.amt = amt;
		this.startTime = startTime;
		this.startGps = startGps;
		this.endTime = endTime;
		this.endGps = endGps;
		this.state = state;
		this.error = error;
		this.cargoDiv = cargoDiv;
		this.arriveDt = arriveDt;
		this.documentDt = documentDt;
		this.insertDt = insertDt;
		this.updateDt = updateDt;
		this.useYn = useYn;
	}

	/**
	 * The getters and setters below read and write fields directly, with no copying, validation or
	 * side effects. A Route, Driver, Company or Point returned here is the very object held
	 * inside, so a change made to that object is visible through this Document as well.
	 */
	public Integer getDocumentId() {
		return documentId;
	}

	/**
	 * Any setter changes the value hashCode computes. A Document stored in a HashSet or used as a
	 * HashMap key must not be modified through a setter while it is there, or later lookups
	 * compute a different hash and miss it.
	 */
	public void setDocumentId(Integer documentId) {
		this.documentId = documentId;
	}

	public Route getRoute() {
		return route;
	}

	/**
	 * Accepts null, which equals and hashCode treat as an absent value rather than an error.
	 */
	public void setRoute(Route route) {
		this.route = route;
	}

	public Driver getDriver() {
		return driver;
	}

	/**
	 * Does not touch driverName or the other driver strings; update those separately if they
	 * should reflect the new Driver.
	 */
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverHp() {
		return driverHp;
	}

	public void setDriverHp(String driverHp) {
		this.driverHp = driverHp;
	}

	public String getDriverTel() {
		return driverTel;
	}

	public void setDriverTel(String driverTel) {
		this.driverTel = driverTel;
	}

	public String getDriverBizNo() {
		return driverBizNo;
	}

	public void setDriverBizNo(String driverBizNo) {
		this.driverBizNo = driverBizNo;
	}

	public String getDriverBizNm() {
		return driverBizNm;
	}

	public void setDriverBizNm(String driverBizNm) {
		this.driverBizNm = driverBizNm;
	}

	public String getDriverCarModel() {
		return driverCarModel;
	}

	public void setDriverCarModel(String driverCarModel) {
		this.driverCarModel = driverCarModel;
	}

	public String getDriverCarNo() {
		return driverCarNo;
	}

	public void setDriverCarNo(String driverCarNo) {
		this.driverCarNo = driverCarNo;
	}

	public String getDriverCarMaxWeight() {
		return driverCarMaxWeight;
	}

	public void setDriverCarMaxWeight(String driverCarMaxWeight) {
		this.driverCarMaxWeight = driverCarMaxWeight;
	}

	public String getDriverCarMaxVolume() {
		return driverCarMaxVolume;
	}

	public void setDriverCarMaxVolume(String driverCarMaxVolume) {
		this.driverCarMaxVolume = driverCarMaxVolume;
	}

	public String getDriverSkkDirectYn() {
		return driverSkkDirectYn;
	}

	public void setDriverSkkDirectYn(String driverSkkDirectYn) {
		this.driverSkkDirectYn = driverSkkDirectYn;
	}

	public Company getCompanyId() {
		return companyId;
	}

	/**
	 * Likewise leaves companyBizNo, companyName, companyAddrAreaNm and companyTel unchanged.
	 */
	public void setCompanyId(Company companyId) {
		this.companyId = companyId;
	}

	public String getCompanyBizNo() {
		return companyBizNo;
	}

	public void setCompanyBizNo(String companyBizNo) {
		this.companyBizNo = companyBizNo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddrAreaNm() {
		return companyAddrAreaNm;
	}

	public void setCompanyAddrAreaNm(String companyAddrAreaNm) {
		this.companyAddrAreaNm = companyAddrAreaNm;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	/**
	 * Replaces only the Point; the start's name, area and phone keep their previous values.
	 */
	public void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	public String getStartPointName() {
		return startPointName;
	}

	public void setStartPointName(String startPointName) {
		this.startPointName = startPointName;
	}

	public String getStartPointAreaNm() {
		return startPointAreaNm;
	}

	public void setStartPointAreaNm(String startPointAreaNm) {
		this.startPointAreaNm = startPointAreaNm;
	}

	public String getStartPointTel() {
		return startPointTel;
	}

	public void setStartPointTel(String startPointTel) {
		this.startPointTel = startPointTel;
	}

	public Point getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

	public String getEndPointName() {
		return endPointName;
	}

	public void setEndPointName(String endPointName) {
		this.endPointName = endPointName;
	}

	public String getEndPointAreaNm() {
		return endPointAreaNm;
	}

	public void setEndPointAreaNm(String endPointAreaNm) {
		this.endPointAreaNm = endPointAreaNm;
	}

	public String getEndPointTel() {
		return endPointTel;
	}

	public void setEndPointTel(String endPointTel) {
		this.endPointTel = endPointTel;
	}

	public Point getMidPoint0() {
		return midPoint0;
	}

	/**
	 * Emptying a waypoint slot means setting null here and through its Name, AreaNm and Tel
	 * setters; if any of the four stays set, equals and toString still see that slot as holding
	 * data.
	 */
	public void setMidPoint0(Point midPoint0) {
		this.midPoint0 = midPoint0;
	}

	public String getMidPoint0Name() {
		return midPoint0Name;
	}

	public void setMidPoint0Name(String midPoint0Name) {
		this.midPoint0Name = midPoint0Name;
	}

	public String getMidPoint0AreaNm() {
		return midPoint0AreaNm;
	}

	public void setMidPoint0AreaNm(String midPoint0AreaNm) {
		this.midPoint0AreaNm = midPoint0AreaNm;
	}

	public String getMidPoint0Tel() {
		return midPoint0Tel;
	}

	public void setMidPoint0Tel(String midPoint0Tel) {
		this.midPoint0Tel = midPoint0Tel;
	}

	public Point getMidPoint1() {
		return midPoint1;
	}

	public void setMidPoint1(Point midPoint1) {
		this.midPoint1 = midPoint1;
	}

	public String getMidPoint1Name() {
		return midPoint1Name;
	}

	public void setMidPoint1Name(String midPoint1Name) {
		this.midPoint1Name = midPoint1Name;
	}

	public String getMidPoint1AreaNm() {
		return midPoint1AreaNm;
	}

	public void setMidPoint1AreaNm(String midPoint1AreaNm) {
		this.midPoint1AreaNm = midPoint1AreaNm;
	}

	public String getMidPoint1Tel() {
		return midPoint1Tel;
	}

	public void setMidPoint1Tel(String midPoint1Tel) {
		this.midPoint1Tel = midPoint1Tel;
	}

	public Point getMidPoint2() {
		return midPoint2;
	}

	public void setMidPoint2(Point midPoint2) {
		this.midPoint2 = midPoint2;
	}

	public String getMidPoint2Name() {
		return midPoint2Name;
	}

	public void setMidPoint2Name(String midPoint2Name) {
		this.midPoint2Name = midPoint2Name;
	}

	public String getMidPoint2AreaNm() {
		return midPoint2AreaNm;
	}

	public void setMidPoint2AreaNm(String midPoint2AreaNm) {
		this.midPoint2AreaNm = midPoint2AreaNm;
	}

	public String getMidPoint2Tel() {
		return midPoint2Tel;
	}

	public void setMidPoint2Tel(String midPoint2Tel) {
		this.midPoint2Tel = midPoint2Tel;
	}

	public Point getMidPoint3() {
		return midPoint3;
	}

	public void setMidPoint3(Point midPoint3) {
		this.midPoint3 = midPoint3;
	}

	public String getMidPoint3Name() {
		return midPoint3Name;
	}

	public void setMidPoint3Name(String midPoint3Name) {
		this.midPoint3Name = midPoint3Name;
	}

	public String getMidPoint3AreaNm() {
		return midPoint3AreaNm;
	}

	public void setMidPoint3AreaNm(String midPoint3AreaNm) {
		this.midPoint3AreaNm = midPoint3AreaNm;
	}

	public String getMidPoint3Tel() {
		return midPoint3Tel;
	}

	public void setMidPoint3Tel(String midPoint3Tel) {
		this.midPoint3Tel = midPoint3Tel;
	}

	public Point getMidPoint4() {
		return midPoint4;
	}

	public void setMidPoint4(Point midPoint4) {
		this.midPoint4 = midPoint4;
	}

	public String getMidPoint4Name() {
		return midPoint4Name;
	}

	public void setMidPoint4Name(String midPoint4Name) {
		this.midPoint4Name = midPoint4Name;
	}

	public String getMidPoint4AreaNm() {
		return midPoint4AreaNm;
	}

	public void setMidPoint4AreaNm(String midPoint4AreaNm) {
		this.midPoint4AreaNm = midPoint4AreaNm;
	}

	public String getMidPoint4Tel() {
		return midPoint4Tel;
	}

	public void setMidPoint4Tel(String midPoint4Tel) {
		this.midPoint4Tel = midPoint4Tel;
	}

	public Point getMidPoint5() {
		return midPoint5;
	}

	public void setMidPoint5(Point midPoint5) {
		this.midPoint5 = midPoint5;
	}

	public String getMidPoint5Name() {
		return midPoint5Name;
	}

	public void setMidPoint5Name(String midPoint5Name) {
		this.midPoint5Name = midPoint5Name;
	}

	public String getMidPoint5AreaNm() {
		return midPoint5AreaNm;
	}

	public void setMidPoint5AreaNm(String midPoint5AreaNm) {
		this.midPoint5AreaNm = midPoint5AreaNm;
	}

	public String getMidPoint5Tel() {
		return midPoint5Tel;
	}

	public void setMidPoint5Tel(String midPoint5Tel) {
		this.midPoint5Tel = midPoint5Tel;
	}

	public Point getMidPoint6() {
		return midPoint6;
	}

	public void setMidPoint6(Point midPoint6) {
		this.midPoint6 = midPoint6;
	}

	public String getMidPoint6Name() {
		return midPoint6Name;
	}

	public void setMidPoint6Name(String midPoint6Name) {
		this.midPoint6Name = midPoint6Name;
	}

	public String getMidPoint6AreaNm() {
		return midPoint6AreaNm;
	}

	public void setMidPoint6AreaNm(String midPoint6AreaNm) {
		this.midPoint6AreaNm = midPoint6AreaNm;
	}

	public String getMidPoint6Tel() {
		return midPoint6Tel;
	}

	public void setMidPoint6Tel(String midPoint6Tel) {
		this.midPoint6Tel = midPoint6Tel;
	}

	public Point getMidPoint7() {
		return midPoint7;
	}

	public void setMidPoint7(Point midPoint7) {
		this.midPoint7 = midPoint7;
	}

	public String getMidPoint7Name() {
		return midPoint7Name;
	}

	public void setMidPoint7Name(String midPoint7Name) {
		this.midPoint7Name = midPoint7Name;
	}

	public String getMidPoint7AreaNm() {
		return midPoint7AreaNm;
	}

	public void setMidPoint7AreaNm(String midPoint7AreaNm) {
		this.midPoint7AreaNm = midPoint7AreaNm;
	}

	public String getMidPoint7Tel() {
		return midPoint7Tel;
	}

	public void setMidPoint7Tel(String midPoint7Tel) {
		this.midPoint7Tel = midPoint7Tel;
	}

	public Point getMidPoint8() {
		return midPoint8;
	}

	public void setMidPoint8(Point midPoint8) {
		this.midPoint8 = midPoint8;
	}

	public String getMidPoint8Name() {
		return midPoint8Name;
	}

	public void setMidPoint8Name(String midPoint8Name) {
		this.midPoint8Name = midPoint8Name;
	}

	public String getMidPoint8AreaNm() {
		return midPoint8AreaNm;
	}

	public void setMidPoint8AreaNm(String midPoint8AreaNm) {
		this.midPoint8AreaNm = midPoint8AreaNm;
	}

	public String getMidPoint8Tel() {
		return midPoint8Tel;
	}

	public void setMidPoint8Tel(String midPoint8Tel) {
		this.midPoint8Tel = midPoint8Tel;
	}

	public Point getMidPoint9() {
		return midPoint9;
	}

	public void setMidPoint9(Point midPoint9) {
		this.midPoint9 = midPoint9;
	}

	public String getMidPoint9Name() {
		return midPoint9Name;
	}

	public void setMidPoint9Name(String midPoint9Name) {
		this.midPoint9Name = midPoint9Name;
	}

	public String getMidPoint9AreaNm() {
		return midPoint9AreaNm;
	}

	public void setMidPoint9AreaNm(String midPoint9AreaNm) {
		this.midPoint9AreaNm = midPoint9AreaNm;
	}

	public String getMidPoint9Tel() {
		return midPoint9Tel;
	}

	public void setMidPoint9Tel(String midPoint9Tel) {
		this.midPoint9Tel = midPoint9Tel;
	}

	/**
	 * May return null. Unboxing the result into a primitive long without a null check throws
	 * NullPointerException.
	 */
	public Long getAmt() {
		return amt;
	}

	/**
	 * Stores the boxed value as given; negative, zero and null amounts are all accepted.
	 */
	public void setAmt(Long amt) {
		this.amt = amt;
	}

	/**
	 * Returns the text exactly as stored; turning it into a date or time, and handling null or an
	 * unexpected format, is the caller's task.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartGps() {
		return startGps;
	}

	public void setStartGps(String startGps) {
		this.startGps = startGps;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndGps() {
		return endGps;
	}

	public void setEndGps(String endGps) {
		this.endGps = endGps;
	}

	public String getState() {
		return state;
	}

	/**
	 * Accepts any text, including null; no ordering of states is checked.
	 */
	public void setState(String state) {
		this.state = state;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getCargoDiv() {
		return cargoDiv;
	}

	public void setCargoDiv(String cargoDiv) {
		this.cargoDiv = cargoDiv;
	}

	public String getArriveDt() {
		return arriveDt;
	}

	public void setArriveDt(String arriveDt) {
		this.arriveDt = arriveDt;
	}

	public String getDocumentDt() {
		return documentDt;
	}

	public void setDocumentDt(String documentDt) {
		this.documentDt = documentDt;
	}

	public String getInsertDt() {
		return insertDt;
	}

	public void setInsertDt(String insertDt) {
		this.insertDt = insertDt;
	}

	public String getUpdateDt() {
		return updateDt;
	}

	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}

	public String getUseYn() {
		return useYn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	/**
	 * Starts at 1 and, for each of the 79 fields in alphabetical order of name, multiplies the
	 * running value by 31 and adds that field's hash, or 0 for null. int overflow wraps around
	 * silently, which is normal for hash arithmetic and raises no error. Because each field sits
	 * at its own position, the same values placed in different fields can give different hashes.
	 */
	@Override
	public int hashCode() {
		// Multiplier for each step. Since the running value is multiplied even when a field
		// contributes 0, a fully empty Document hashes to 31 raised to the 79th power wrapped to
		// int, not to 1.
		final int prime = 31;
		// Seeding with 1 rather than 0 keeps leading null fields from leaving the value stuck at
		// 0: with a seed of 0, every multiplication by 31 would give 0 until the first non-null
		// field.
		int result = 1;
		// Worked first step: with amt = 5L, Long.hashCode gives 5, so result becomes 31 × 1 + 5 =
		// 36 before arriveDt is folded in on the next line; with amt null it becomes 31.
		result = prime * result + ((amt == null) ? 0 : amt.hashCode());
		result = prime * result + ((arriveDt == null) ? 0 : arriveDt.hashCode());
		result = prime * result + ((cargoDiv == null) ? 0 : cargoDiv.hashCode());
		result = prime * result + ((companyAddrAreaNm == null) ? 0 : companyAddrAreaNm.hashCode());
		result = prime * result + ((companyBizNo == null) ? 0 : companyBizNo.hashCode());
		result = prime * result + ((companyId == null) ? 0 : companyId.hashCode());
		result = prime * result + ((companyName == null) ? 0 : companyName.hashCode());
		result = prime * result + ((companyTel == null) ? 0 : companyTel.hashCode());
		result = prime * result + ((documentDt == null) ? 0 : documentDt.hashCode());
		// documentId is mixed in like every other field, not used alone, so two records sharing an
		// id but differing in any text field generally get different hashes.
		result = prime * result + ((documentId == null) ? 0 : documentId.hashCode());
		result = prime * result + ((driver == null) ? 0 : driver.hashCode());
		result = prime * result + ((driverBizNm == null) ? 0 : driverBizNm.hashCode());
		result = prime * result + ((driverBizNo == null) ? 0 : driverBizNo.hashCode());
		result = prime * result + ((driverCarMaxVolume == null) ? 0 : driverCarMaxVolume.hashCode());
		result = prime * result + ((driverCarMaxWeight == null) ? 0 : driverCarMaxWeight.hashCode());
		result = prime * result + ((driverCarModel == null) ? 0 : driverCarModel.hashCode());
		result = prime * result + ((driverCarNo == null) ? 0 : driverCarNo.hashCode());
		result = prime * result + ((driverHp == null) ? 0 : driverHp.hashCode());
		result = prime * result + ((driverName == null) ? 0 : driverName.hashCode());
		result = prime * result + ((driverSkkDirectYn == null) ? 0 : driverSkkDirectYn.hashCode());
		result = prime * result + ((driverTel == null) ? 0 : driverTel.hashCode());
		result = prime * result + ((endGps == null) ? 0 : endGps.hashCode());
		result = prime * result + ((endPoint == null) ? 0 : endPoint.hashCode());
		result = prime * result + ((endPointAreaNm == null) ? 0 : endPointAreaNm.hashCode());
		result = prime * result + ((endPointName == null) ? 0 : endPointName.hashCode());
		result = prime * result + ((endPointTel == null) ? 0 : endPointTel.hashCode());
		result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
		result = prime * result + ((error == null) ? 0 : error.hashCode());
		result = prime * result + ((insertDt == null) ? 0 : insertDt.hashCode());
		// Each waypoint slot contributes four terms in the order Point, AreaNm, Name, Tel,
		// following the same alphabetical ordering as the rest of the method.
		result = prime * result + ((midPoint0 == null) ? 0 : midPoint0.hashCode());
		result = prime * result + ((midPoint0AreaNm == null) ? 0 : midPoint0AreaNm.hashCode());
		result = prime * result + ((midPoint0Name == null) ? 0 : midPoint0Name.hashCode());
		result = prime * result + ((midPoint0Tel == null) ? 0 : midPoint0Tel.hashCode());
		result = prime * result + ((midPoint1 == null) ? 0 : midPoint1.hashCode());
		result = prime * result + ((midPoint1AreaNm == null) ? 0 : midPoint1AreaNm.hashCode());
		result = prime * result + ((midPoint1Name == null) ? 0 : midPoint1Name.hashCode());
		result = prime * result + ((midPoint1Tel == null) ? 0 : midPoint1Tel.hashCode());
		result = prime * result + ((midPoint2 == null) ? 0 : midPoint2.hashCode());
		result = prime * result + ((midPoint2AreaNm == null) ? 0 : midPoint2AreaNm.hashCode());
		result = prime * result + ((midPoint2Name == null) ? 0 : midPoint2Name.hashCode());
		result = prime * result + ((midPoint2Tel == null) ? 0 : midPoint2Tel.hashCode());
		result = prime * result + ((midPoint3 == null) ? 0 : midPoint3.hashCode());
		result = prime * result + ((midPoint3AreaNm == null) ? 0 : midPoint3AreaNm.hashCode());
		result = prime * result + ((midPoint3Name == null) ? 0 : midPoint3Name.hashCode());
		result = prime * result + ((midPoint3Tel == null) ? 0 : midPoint3Tel.hashCode());
		result = prime * result + ((midPoint4 == null) ? 0 : midPoint4.hashCode());
		result = prime * result + ((midPoint4AreaNm == null) ? 0 : midPoint4AreaNm.hashCode());
		result = prime * result + ((midPoint4Name == null) ? 0 : midPoint4Name.hashCode());
		result = prime * result + ((midPoint4Tel == null) ? 0 : midPoint4Tel.hashCode());
		result = prime * result + ((midPoint5 == null) ? 0 : midPoint5.hashCode());
		result = prime * result + ((midPoint5AreaNm == null) ? 0 : midPoint5AreaNm.hashCode());
		result = prime * result + ((midPoint5Name == null) ? 0 : midPoint5Name.hashCode());
		result = prime * result + ((midPoint5Tel == null) ? 0 : midPoint5Tel.hashCode());
		result = prime * result + ((midPoint6 == null) ? 0 : midPoint6.hashCode());
		result = prime * result + ((midPoint6AreaNm == null) ? 0 : midPoint6AreaNm.hashCode());
		result = prime * result + ((midPoint6Name == null) ? 0 : midPoint6Name.hashCode());
		result = prime * result + ((midPoint6Tel == null) ? 0 : midPoint6Tel.hashCode());
		result = prime * result + ((midPoint7 == null) ? 0 : midPoint7.hashCode());
		result = prime * result + ((midPoint7AreaNm == null) ? 0 : midPoint7AreaNm.hashCode());
		result = prime * result + ((midPoint7Name == null) ? 0 : midPoint7Name.hashCode());
		result = prime * result + ((midPoint7Tel == null) ? 0 : midPoint7Tel.hashCode());
		result = prime * result + ((midPoint8 == null) ? 0 : midPoint8.hashCode());
		result = prime * result + ((midPoint8AreaNm == null) ? 0 : midPoint8AreaNm.hashCode());
		result = prime * result + ((midPoint8Name == null) ? 0 : midPoint8Name.hashCode());
		result = prime * result + ((midPoint8Tel == null) ? 0 : midPoint8Tel.hashCode());
		result = prime * result + ((midPoint9 == null) ? 0 : midPoint9.hashCode());
		result = prime * result + ((midPoint9AreaNm == null) ? 0 : midPoint9AreaNm.hashCode());
		result = prime * result + ((midPoint9Name == null) ? 0 : midPoint9Name.hashCode());
		result = prime * result + ((midPoint9Tel == null) ? 0 : midPoint9Tel.hashCode());
		result = prime * result + ((route == null) ? 0 : route.hashCode());
		result = prime * result + ((startGps == null) ? 0 : startGps.hashCode());
		result = prime * result + ((startPoint == null) ? 0 : startPoint.hashCode());
		result = prime * result + ((startPointAreaNm == null) ? 0 : startPointAreaNm.hashCode());
		result = prime * result + ((startPointName == null) ? 0 : startPointName.hashCode());
		result = prime * result + ((startPointTel == null) ? 0 : startPointTel.hashCode());
		result = prime * result + ((startTime == null) ? 0 : startTime.hashCode());
		result = prime * result + ((state == null) ? 0 : state.hashCode());
		result = prime * result + ((updateDt == null) ? 0 : updateDt.hashCode());
		result = prime * result + ((useYn == null) ? 0 : useYn.hashCode());
		// Every field compared in equals is hashed here, so two Documents that equals reports as
		// equal get the same value, provided Route, Driver, Company and Point keep their own
		// equals and hashCode consistent.
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference returns true at once, skipping all 79 field comparisons.
		if (this == obj)
			return true;
		// null is never equal to an instance, and returning here stops obj.getClass() below from
		// being called on null.
		if (obj == null)
			return false;
		// Requires the exact same runtime class, not just a Document-compatible one. A plain
		// Document compared with an instance of a subclass returns false here even when every
		// field matches.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail, since the getClass check above has already confirmed the type.
		Document other = (Document) obj;
		// Each block below follows one pattern: if this field is null the other must be null too,
		// otherwise this field's equals decides. The first mismatch returns false, so the order of
		// the blocks affects only how soon a difference is found, never the result.
		if (amt == null) {
			if (other.amt != null)
				return false;
		} else if (!amt.equals(other.amt))
			return false;
		if (arriveDt == null) {
			if (other.arriveDt != null)
				return false;
		} else if (!arriveDt.equals(other.arriveDt))
			return false;
		if (cargoDiv == null) {
			if (other.cargoDiv != null)
				return false;
		} else if (!cargoDiv.equals(other.cargoDiv))
			return false;
		if (companyAddrAreaNm == null) {
			if (other.companyAddrAreaNm != null)
				return false;
		} else if (!companyAddrAreaNm.equals(other.companyAddrAreaNm))
			return false;
		if (companyBizNo == null) {
			if (other.companyBizNo != null)
				return false;
		} else if (!companyBizNo.equals(other.companyBizNo))
			return false;
		// Delegates to Company.equals, so whether two documents match on this field depends
		// entirely on how Company defines equality.
		if (companyId == null) {
			if (other.companyId != null)
				return false;
		} else if (!companyId.equals(other.companyId))
			return false;
		if (companyName == null) {
			if (other.companyName != null)
				return false;
		} else if (!companyName.equals(other.companyName))
			return false;
		if (companyTel == null) {
			if (other.companyTel != null)
				return false;
		} else if (!companyTel.equals(other.companyTel))
			return false;
		if (documentDt == null) {
			if (other.documentDt != null)
				return false;
		} else if (!documentDt.equals(other.documentDt))
			return false;
		// Compared with Integer.equals, which compares values, so two distinct Integer objects
		// both holding 1000 still match where == would not.
		if (documentId == null) {
			if (other.documentId != null)
				return false;
		} else if (!documentId.equals(other.documentId))
			return false;
		if (driver == null) {
			if (other.driver != null)
				return false;
		} else if (!driver.equals(other.driver))
			return false;
		if (driverBizNm == null) {
			if (other.driverBizNm != null)
				return false;
		} else if (!driverBizNm.equals(other.driverBizNm))
			return false;
		if (driverBizNo == null) {
			if (other.driverBizNo != null)
				return false;
		} else if (!driverBizNo.equals(other.driverBizNo))
			return false;
		if (driverCarMaxVolume == null) {
			if (other.driverCarMaxVolume != null)
				return false;
		} else if (!driverCarMaxVolume.equals(other.driverCarMaxVolume))
			return false;
		if (driverCarMaxWeight == null) {
			if (other.driverCarMaxWeight != null)
				return false;
		} else if (!driverCarMaxWeight.equals(other.driverCarMaxWeight))
			return false;
		if (driverCarModel == null) {
			if (other.driverCarModel != null)
				return false;
		} else if (!driverCarModel.equals(other.driverCarModel))
			return false;
		if (driverCarNo == null) {
			if (other.driverCarNo != null)
				return false;
		} else if (!driverCarNo.equals(other.driverCarNo))
			return false;
		if (driverHp == null) {
			if (other.driverHp != null)
				return false;
		} else if (!driverHp.equals(other.driverHp))
			return false;
		if (driverName == null) {
			if (other.driverName != null)
				return false;
		} else if (!driverName.equals(other.driverName))
			return false;
		if (driverSkkDirectYn == null) {
			if (other.driverSkkDirectYn != null)
				return false;
		} else if (!driverSkkDirectYn.equals(other.driverSkkDirectYn))
			return false;
		if (driverTel == null) {
			if (other.driverTel != null)
				return false;
		} else if (!driverTel.equals(other.driverTel))
			return false;
		if (endGps == null) {
			if (other.endGps != null)
				return false;
		} else if (!endGps.equals(other.endGps))
			return false;
		if (endPoint == null) {
			if (other.endPoint != null)
				return false;
		} else if (!endPoint.equals(other.endPoint))
			return false;
		if (endPointAreaNm == null) {
			if (other.endPointAreaNm != null)
				return false;
		} else if (!endPointAreaNm.equals(other.endPointAreaNm))
			return false;
		if (endPointName == null) {
			if (other.endPointName != null)
				return false;
		} else if (!endPointName.equals(other.endPointName))
			return false;
		if (endPointTel == null) {
			if (other.endPointTel != null)
				return false;
		} else if (!endPointTel.equals(other.endPointTel))
			return false;
		if (endTime == null) {
			if (other.endTime != null)
				return false;
		} else if (!endTime.equals(other.endTime))
			return false;
		if (error == null) {
			if (other.error != null)
				return false;
		} else if (!error.equals(other.error))
			return false;
		if (insertDt == null) {
			if (other.insertDt != null)
				return false;
		} else if (!insertDt.equals(other.insertDt))
			return false;
		// Waypoints are matched slot by slot, so the same stops stored in a different slot order
		// make the records unequal.
		if (midPoint0 == null) {
			if (other.midPoint0 != null)
				return false;
		} else if (!midPoint0.equals(other.midPoint0))
			return false;
		if (midPoint0AreaNm == null) {
			if (other.midPoint0AreaNm != null)
				return false;
		} else if (!midPoint0AreaNm.equals(other.midPoint0AreaNm))
			return false;
		if (midPoint0Name == null) {
			if (other.midPoint0Name != null)
				return false;
		} else if (!midPoint0Name.equals(other.midPoint0Name))
			return false;
		if (midPoint0Tel == null) {
			if (other.midPoint0Tel != null)
				return false;
		} else if (!midPoint0Tel.equals(other.midPoint0Tel))
			return false;
		if (midPoint1 == null) {
			if (other.midPoint1 != null)
				return false;
		} else if (!midPoint1.equals(other.midPoint1))
			return false;
		if (midPoint1AreaNm == null) {
			if (other.midPoint1AreaNm != null)
				return false;
		} else if (!midPoint1AreaNm.equals(other.midPoint1AreaNm))
			return false;
		if (midPoint1Name == null) {
			if (other.midPoint1Name != null)
				return false;
		} else if (!midPoint1Name.equals(other.midPoint1Name))
			return false;
		if (midPoint1Tel == null) {
			if (other.midPoint1Tel != null)
				return false;
		} else if (!midPoint1Tel.equals(other.midPoint1Tel))
			return false;
		if (midPoint2 == null) {
			if (other.midPoint2 != null)
				return false;
		} else if (!midPoint2.equals(other.midPoint2))
			return false;
		if (midPoint2AreaNm == null) {
			if (other.midPoint2AreaNm != null)
				return false;
		} else if (!midPoint2AreaNm.equals(other.midPoint2AreaNm))
			return false;
		if (midPoint2Name == null) {
			if (other.midPoint2Name != null)
				return false;
		} else if (!midPoint2Name.equals(other.midPoint2Name))
			return false;
		if (midPoint2Tel == null) {
			if (other.midPoint2Tel != null)
				return false;
		} else if (!midPoint2Tel.equals(other.midPoint2Tel))
			return false;
		if (midPoint3 == null) {
			if (other.midPoint3 != null)
				return false;
		} else if (!midPoint3.equals(other.midPoint3))
			return false;
		if (midPoint3AreaNm == null) {
			if (other.midPoint3AreaNm != null)
				return false;
		} else if (!midPoint3AreaNm.equals(other.midPoint3AreaNm))
			return false;
		if (midPoint3Name == null) {
			if (other.midPoint3Name != null)
				return false;
		} else if (!midPoint3Name.equals(other.midPoint3Name))
			return false;
		if (midPoint3Tel == null) {
			if (other.midPoint3Tel != null)
				return false;
		} else if (!midPoint3Tel.equals(other.midPoint3Tel))
			return false;
		if (midPoint4 == null) {
			if (other.midPoint4 != null)
				return false;
		} else if (!midPoint4.equals(other.midPoint4))
			return false;
		if (midPoint4AreaNm == null) {
			if (other.midPoint4AreaNm != null)
				return false;
		} else if (!midPoint4AreaNm.equals(other.midPoint4AreaNm))
			return false;
		if (midPoint4Name == null) {
			if (other.midPoint4Name != null)
				return false;
		} else if (!midPoint4Name.equals(other.midPoint4Name))
			return false;
		if (midPoint4Tel == null) {
			if (other.midPoint4Tel != null)
				return false;
		} else if (!midPoint4Tel.equals(other.midPoint4Tel))
			return false;
		if (midPoint5 == null) {
			if (other.midPoint5 != null)
				return false;
		} else if (!midPoint5.equals(other.midPoint5))
			return false;
		if (midPoint5AreaNm == null) {
			if (other.midPoint5AreaNm != null)
				return false;
		} else if (!midPoint5AreaNm.equals(other.midPoint5AreaNm))
			return false;
		if (midPoint5Name == null) {
			if (other.midPoint5Name != null)
				return false;
		} else if (!midPoint5Name.equals(other.midPoint5Name))
			return false;
		if (midPoint5Tel == null) {
			if (other.midPoint5Tel != null)
				return false;
		} else if (!midPoint5Tel.equals(other.midPoint5Tel))
			return false;
		if (midPoint6 == null) {
			if (other.midPoint6 != null)
				return false;
		} else if (!midPoint6.equals(other.midPoint6))
			return false;
		if (midPoint6AreaNm == null) {
			if (other.midPoint6AreaNm != null)
				return false;
		} else if (!midPoint6AreaNm.equals(other.midPoint6AreaNm))
			return false;
		if (midPoint6Name == null) {
			if (other.midPoint6Name != null)
				return false;
		} else if (!midPoint6Name.equals(other.midPoint6Name))
			return false;
		if (midPoint6Tel == null) {
			if (other.midPoint6Tel != null)
				return false;
		} else if (!midPoint6Tel.equals(other.midPoint6Tel))
			return false;
		if (midPoint7 == null) {
			if (other.midPoint7 != null)
				return false;
		} else if (!midPoint7.equals(other.midPoint7))
			return false;
		if (midPoint7AreaNm == null) {
			if (other.midPoint7AreaNm != null)
				return false;
		} else if (!midPoint7AreaNm.equals(other.midPoint7AreaNm))
			return false;
		if (midPoint7Name == null) {
			if (other.midPoint7Name != null)
				return false;
		} else if (!midPoint7Name.equals(other.midPoint7Name))
			return false;
		if (midPoint7Tel == null) {
			if (other.midPoint7Tel != null)
				return false;
		} else if (!midPoint7Tel.equals(other.midPoint7Tel))
			return false;
		if (midPoint8 == null) {
			if (other.midPoint8 != null)
				return false;
		} else if (!midPoint8.equals(other.midPoint8))
			return false;
		if (midPoint8AreaNm == null) {
			if (other.midPoint8AreaNm != null)
				return false;
		} else if (!midPoint8AreaNm.equals(other.midPoint8AreaNm))
			return false;
		if (midPoint8Name == null) {
			if (other.midPoint8Name != null)
				return false;
		} else if (!midPoint8Name.equals(other.midPoint8Name))
			return false;
		if (midPoint8Tel == null) {
			if (other.midPoint8Tel != null)
				return false;
		} else if (!midPoint8Tel.equals(other.midPoint8Tel))
			return false;
		if (midPoint9 == null) {
			if (other.midPoint9 != null)
				return false;
		} else if (!midPoint9.equals(other.midPoint9))
			return false;
		if (midPoint9AreaNm == null) {
			if (other.midPoint9AreaNm != null)
				return false;
		} else if (!midPoint9AreaNm.equals(other.midPoint9AreaNm))
			return false;
		if (midPoint9Name == null) {
			if (other.midPoint9Name != null)
				return false;
		} else if (!midPoint9Name.equals(other.midPoint9Name))
			return false;
		if (midPoint9Tel == null) {
			if (other.midPoint9Tel != null)
				return false;
		} else if (!midPoint9Tel.equals(other.midPoint9Tel))
			return false;
		if (route == null) {
			if (other.route != null)
				return false;
		} else if (!route.equals(other.route))
			return false;
		if (startGps == null) {
			if (other.startGps != null)
				return false;
		} else if (!startGps.equals(other.startGps))
			return false;
		if (startPoint == null) {
			if (other.startPoint != null)
				return false;
		} else if (!startPoint.equals(other.startPoint))
			return false;
		if (startPointAreaNm == null) {
			if (other.startPointAreaNm != null)
				return false;
		} else if (!startPointAreaNm.equals(other.startPointAreaNm))
			return false;
		if (startPointName == null) {
			if (other.startPointName != null)
				return false;
		} else if (!startPointName.equals(other.startPointName))
			return false;
		if (startPointTel == null) {
			if (other.startPointTel != null)
				return false;
		} else if (!startPointTel.equals(other.startPointTel))
			return false;
		if (startTime == null) {
			if (other.startTime != null)
				return false;
		} else if (!startTime.equals(other.startTime))
			return false;
		if (state == null) {
			if (other.state != null)
				return false;
		} else if (!state.equals(other.state))
			return false;
		if (updateDt == null) {
			if (other.updateDt != null)
				return false;
		} else if (!updateDt.equals(other.updateDt))
			return false;
		if (useYn == null) {
			if (other.useYn != null)
				return false;
		} else if (!useYn.equals(other.useYn))
			return false;
		// Reached only when all 79 fields have matched pairwise.
		return true;
	}

	@Override
	public String toString() {
		// Builds one line naming every field, mostly in declaration order, though driverBizNm is
		// printed before driverBizNo. Null fields appear as the text null, and Route, Driver,
		// Company and Point values appear through their own toString.
		return "Document [documentId=" + documentId + ", route=" + route + ", driver=" + driver + ", driverName="
				+ driverName + ", driverHp=" + driverHp + ", driverTel=" + driverTel + ", driverBizNm=" + driverBizNm
				+ ", driverBizNo=" + driverBizNo + ", driverCarModel=" + driverCarModel + ", driverCarNo="
				+ driverCarNo + ", driverCarMaxWeight=" + driverCarMaxWeight + ", driverCarMaxVolume="
				+ driverCarMaxVolume + ", driverSkkDirectYn=" + driverSkkDirectYn + ", companyId=" + companyId
				+ ", companyBizNo=" + companyBizNo + ", companyName=" + companyName + ", companyAddrAreaNm="
				+ companyAddrAreaNm + ", companyTel=" + companyTel + ", startPoint=" + startPoint + ", startPointName="
				+ startPointName + ", startPointAreaNm=" + startPointAreaNm + ", startPointTel=" + startPointTel
				+ ", endPoint=" + endPoint + ", endPointName=" + endPointName + ", endPointAreaNm=" + endPointAreaNm
				+ ", endPointTel=" + endPointTel + ", midPoint0=" + midPoint0 + ", midPoint0Name=" + midPoint0Name
				+ ", midPoint0AreaNm=" + midPoint0AreaNm + ", midPoint0Tel=" + midPoint0Tel + ", midPoint1="
				+ midPoint1 + ", midPoint1Name=" + midPoint1Name + ", midPoint1AreaNm=" + midPoint1AreaNm
				+ ", midPoint1Tel=" + midPoint1Tel + ", midPoint2=" + midPoint2 + ", midPoint2Name=" + midPoint2Name
				+ ", midPoint2AreaNm=" + midPoint2AreaNm + ", midPoint2Tel=" + midPoint2Tel + ", midPoint3=" + midPoint3
				+ ", midPoint3Name=" + midPoint3Name + ", midPoint3AreaNm=" + midPoint3AreaNm + ", midPoint3Tel="
				+ midPoint3Tel + ", midPoint4=" + midPoint4 + ", midPoint4Name=" + midPoint4Name + ", midPoint4AreaNm="
				+ midPoint4AreaNm + ", midPoint4Tel=" + midPoint4Tel + ", midPoint5=" + midPoint5 + ", midPoint5Name="
				+ midPoint5Name + ", midPoint5AreaNm=" + midPoint5AreaNm + ", midPoint5Tel=" + midPoint5Tel
				+ ", midPoint6=" + midPoint6 + ", midPoint6Name=" + midPoint6Name + ", midPoint6AreaNm=" + midPoint6AreaNm
				+ ", midPoint6Tel=" + midPoint6Tel + ", midPoint7=" + midPoint7 + ", midPoint7Name=" + midPoint7Name
				+ ", midPoint7AreaNm=" + midPoint7AreaNm + ", midPoint7Tel=" + midPoint7Tel + ", midPoint8=" + midPoint8
				+ ", midPoint8Name=" + midPoint8Name + ", midPoint8AreaNm=" + midPoint8AreaNm + ", midPoint8Tel="
				+ midPoint8Tel + ", midPoint9=" + midPoint9 + ", midPoint9Name=" + midPoint9Name + ", midPoint9AreaNm="
				+ midPoint9AreaNm + ", midPoint9Tel=" + midPoint9Tel + ", amt=" + amt + ", startTime=" + startTime
				+ ", startGps=" + startGps + ", endTime=" + endTime + ", endGps=" + endGps + ", state=" + state
				+ ", error=" + error + ", cargoDiv=" + cargoDiv + ", arriveDt=" + arriveDt + ", documentDt="
				+ documentDt + ", insertDt=" + insertDt + ", updateDt=" + updateDt + ", useYn=" + useYn + "]";
	}
	
}
