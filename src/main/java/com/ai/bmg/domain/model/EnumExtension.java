/*
 * Extension point offering a list of enum values linked through extension_id.
 */
package com.ai.bmg.domain.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class EnumExtension extends Extension {
	
	@OneToMany
	@JoinColumn(name="extension_id")
	@OrderBy
	private List<EnumValue> enumValueList;
}
