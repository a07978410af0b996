/*
 * Abstract base for implementation methods kept in one single table, each with a method name and a
 * Before, After, Replace or Exception role stored as the constant's name, so renaming a constant
 * breaks existing rows.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Inheritance;

import org.hibernate.annotations.DiscriminatorOptions;

import lombok.Getter;
import lombok.Setter;

@Entity
@Inheritance
// Each implMethodList loads only the rows of its own subclass.
@DiscriminatorOptions(force=true)
@Getter
@Setter
public abstract class ImplMethod {
	
	public enum MethodImplType {
		Before, After, Replace, Exception
	}
	
	@Id
	private Long implMethodId;
	private String name;
	@Enumerated(EnumType.STRING)
	private MethodImplType methodImplType;
}
