/*
 * Implementation backed by a Java class, naming the class and listing its methods through the
 * ext_impl_id column on the method table.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ClassExtImpl extends ExtsionImpl {
	
	private String classFullName;
	@OneToMany
	@JoinColumn(name="ext_impl_id")
	private List<ClassImplMethod> implMethodList;
}
