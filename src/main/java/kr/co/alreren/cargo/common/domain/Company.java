package kr.co.alreren.cargo.common.domain;

import java.io.Serializable;

/**
 * The company of a Document.
 */
public class Company implements Serializable
{
}
