package kr.co.alreren.cargo.common.domain;

import java.io.Serializable;

/**
 * The driver of a Document.
 */
public class Driver implements Serializable
{
}
