/*
 * Wraps the form layout, whose root is a NestedScrollView, in an object whose final fields hold
 * each required child widget, so callers need not look up ids again. inflate builds the views from
 * the layout resource and hands the root to bind. bind resolves every child id in a fixed order,
 * then either builds the binding through the constructor or throws naming the first id it could
 * not find. Several field names differ from the ids they come from, so the id behind each field is
 * noted beside it. Once built, the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.menu.MenuContainer;
import com.google.android.material.button.MaterialButton;

public final class FormBinding implements ViewBinding {
	/**
	 * Root of the inflated layout; bind casts the view it was given to this type, and getRoot
	 * returns it.
	 */
	@NonNull
	public final NestedScrollView rootView;

	/**
	 * Found under R.id.agree, the first id bind looks up, so a layout lacking it fails before any
	 * other check.
	 */
	@NonNull
	public final AppCompatCheckBox checkBox;

	/**
	 * Found under R.id.agreeServiceTip.
	 */
	@NonNull
	public final AppCompatTextView labelAddress;

	/**
	 * Edit field found under R.id.area.
	 */
	@NonNull
	public final AppCompatEditText inputAddress;

	/**
	 * Found under R.id.areaCode.
	 */
	@NonNull
	public final AppCompatTextView labelArea;

	/**
	 * Found under R.id.areaTip.
	 */
	@NonNull
	public final AppCompatTextView labelBottom;

	/**
	 * Found under R.id.buildingInformation.
	 */
	@NonNull
	public final AppCompatTextView labelCancel;

	/**
	 * Edit field found under R.id.buildingLevel.
	 */
	@NonNull
	public final AppCompatEditText inputArea;

	/**
	 * Found under R.id.buildingLevelTip.
	 */
	@NonNull
	public final AppCompatTextView labelEmail;

	/**
	 * Edit field found under R.id.buildingSeat.
	 */
	@NonNull
	public final AppCompatEditText inputName;

	/**
	 * Found under R.id.buildingSeatTip.
	 */
	@NonNull
	public final AppCompatTextView labelFloor;

	/**
	 * Edit field found under R.id.buildingUnit.
	 */
	@NonNull
	public final AppCompatEditText inputNote;

	/**
	 * Found under R.id.buildingUnitTip.
	 */
	@NonNull
	public final AppCompatTextView labelFooter;

	/**
	 * Group found under R.id.contactGroup; optionNo and optionYes are looked up separately by id,
	 * so bind does not check that they sit inside this group.
	 */
	@NonNull
	public final RadioGroup optionGroup;

	/**
	 * Radio button found under R.id.contactPhone.
	 */
	@NonNull
	public final AppCompatRadioButton optionNo;

	/**
	 * Found under R.id.contactTip.
	 */
	@NonNull
	public final AppCompatTextView labelName;

	/**
	 * Radio button found under R.id.contactWhatsApp.
	 */
	@NonNull
	public final AppCompatRadioButton optionYes;

	/**
	 * Layout found under R.id.content.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Found under R.id.decoration; the constructor fills it from its labelNote parameter.
	 */
	@NonNull
	public final AppCompatTextView decoration;

	/**
	 * Found under R.id.decorationTip.
	 */
	@NonNull
	public final AppCompatTextView labelOption;

	/**
	 * Found under R.id.guideLine.
	 */
	@NonNull
	public final Guideline guidelineEnd;

	/**
	 * Found under R.id.guideLine1.
	 */
	@NonNull
	public final Guideline guidelineStart;

	/**
	 * Found under R.id.houseType; the constructor fills it from its labelPhone parameter.
	 */
	@NonNull
	public final AppCompatTextView houseType;

	/**
	 * Found under R.id.houseTypeTip.
	 */
	@NonNull
	public final AppCompatTextView labelPrice;

	/**
	 * Project widget found under R.id.menuContainer.
	 */
	@NonNull
	public final MenuContainer menuContainer;

	/**
	 * Edit field found under R.id.name.
	 */
	@NonNull
	public final AppCompatEditText inputPhone;

	/**
	 * Found under R.id.nameTip.
	 */
	@NonNull
	public final AppCompatTextView labelRemark;

	/**
	 * Found under R.id.personalInfo.
	 */
	@NonNull
	public final AppCompatTextView labelRoom;

	/**
	 * Edit field found under R.id.phone; the constructor fills it from its inputPrice parameter.
	 */
	@NonNull
	public final AppCompatEditText phone;

	/**
	 * Layout found under R.id.phoneGroup.
	 */
	@NonNull
	public final ConstraintLayout footerLayout;

	/**
	 * Edit field found under R.id.price.
	 */
	@NonNull
	public final AppCompatEditText inputRemark;

	/**
	 * Found under R.id.priceTip.
	 */
	@NonNull
	public final AppCompatTextView labelStatus;

	/**
	 * Found under R.id.region; the constructor fills it from its labelSubmit parameter.
	 */
	@NonNull
	public final AppCompatTextView region;

	/**
	 * Found under R.id.regionTip.
	 */
	@NonNull
	public final AppCompatTextView labelTag;

	/**
	 * Not looked up by id: bind passes its cast root in this slot too, so rootScrollView ==
	 * rootView holds for every binding bind builds, though a direct constructor call could pass
	 * two different views.
	 */
	@NonNull
	public final NestedScrollView rootScrollView;

	/**
	 * Edit field found under R.id.streetName.
	 */
	@NonNull
	public final AppCompatEditText inputSearch;

	/**
	 * Found under R.id.streetNameTip.
	 */
	@NonNull
	public final AppCompatTextView labelTime;

	/**
	 * Found under R.id.subTitle.
	 */
	@NonNull
	public final AppCompatTextView labelTitle;

	/**
	 * Image found under R.id.subTitleLine.
	 */
	@NonNull
	public final AppCompatImageView imageBanner;

	/**
	 * Button found under R.id.submit; the constructor fills it from its submitButton parameter.
	 */
	@NonNull
	public final MaterialButton submit;

	/**
	 * Found under R.id.termsOfService.
	 */
	@NonNull
	public final AppCompatTextView labelTop;

	/**
	 * Image found under R.id.topImage, the last id bind looks up.
	 */
	@NonNull
	public final AppCompatImageView imageIcon;

	public FormBinding(
			@NonNull NestedScrollView rootView,
			@NonNull AppCompatCheckBox checkBox,
			@NonNull AppCompatTextView labelAddress,
			@NonNull AppCompatEditText inputAddress,
			@NonNull AppCompatTextView labelArea,
			@NonNull AppCompatTextView labelBottom,
			@NonNull AppCompatTextView labelCancel,
			@NonNull AppCompatEditText inputArea,
			@NonNull AppCompatTextView labelEmail,
			@NonNull AppCompatEditText inputName,
			@NonNull AppCompatTextView labelFloor,
			@NonNull AppCompatEditText inputNote,
			@NonNull AppCompatTextView labelFooter,
			@NonNull RadioGroup optionGroup,
			@NonNull AppCompatRadioButton optionNo,
			@NonNull AppCompatTextView labelName,
			@NonNull AppCompatRadioButton optionYes,
			@NonNull ConstraintLayout contentLayout,
			@NonNull AppCompatTextView labelNote,
			@NonNull AppCompatTextView labelOption,
			@NonNull Guideline guidelineEnd,
			@NonNull Guideline guidelineStart,
			@NonNull AppCompatTextView labelPhone,
			@NonNull AppCompatTextView labelPrice,
			@NonNull MenuContainer menuContainer,
			@NonNull AppCompatEditText inputPhone,
			@NonNull AppCompatTextView labelRemark,
			@NonNull AppCompatTextView labelRoom,
			@NonNull AppCompatEditText inputPrice,
			@NonNull ConstraintLayout footerLayout,
			@NonNull AppCompatEditText inputRemark,
			@NonNull AppCompatTextView labelStatus,
			@NonNull AppCompatTextView labelSubmit,
			@NonNull AppCompatTextView labelTag,
			@NonNull NestedScrollView rootScrollView,
			@NonNull AppCompatEditText inputSearch,
			@NonNull AppCompatTextView labelTime,
			@NonNull AppCompatTextView labelTitle,
			@NonNull AppCompatImageView imageBanner,
			@NonNull MaterialButton submitButton,
			@NonNull AppCompatTextView labelTop,
			@NonNull AppCompatImageView imageIcon) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.labelAddress = labelAddress;
		this.inputAddress = inputAddress;
		this.labelArea = labelArea;
		this.labelBottom = labelBottom;
		this.labelCancel = labelCancel;
		this.inputArea = inputArea;
		this.labelEmail = labelEmail;
		this.inputName = inputName;
		this.labelFloor = labelFloor;
		this.inputNote = inputNote;
		this.labelFooter = labelFooter;
		this.optionGroup = optionGroup;
		this.optionNo = optionNo;
		this.labelName = labelName;
		this.optionYes = optionYes;
		this.contentLayout = contentLayout;
		this.decoration = labelNote;
		this.labelOption = labelOption;
		this.guidelineEnd = guidelineEnd;
		this.guidelineStart = guidelineStart;
		this.houseType = labelPhone;
		this.labelPrice = labelPrice;
		this.menuContainer = menuContainer;
		this.inputPhone = inputPhone;
		this.labelRemark = labelRemark;
		this.labelRoom = labelRoom;
		this.phone = inputPrice;
		this.footerLayout = footerLayout;
		this.inputRemark = inputRemark;
		this.labelStatus = labelStatus;
		this.region = labelSubmit;
		this.labelTag = labelTag;
		this.rootScrollView = rootScrollView;
		this.inputSearch = inputSearch;
		this.labelTime = labelTime;
		this.labelTitle = labelTitle;
		this.imageBanner = imageBanner;
		this.submit = submitButton;
		this.labelTop = labelTop;
		this.imageIcon = imageIcon;
	}

	/**
	 * Each lookup runs only if every earlier one returned a view. viewId is reassigned just before
	 * each lookup, so when one returns null, control falls out of the nested ifs to the throw with
	 * that id still set. Example: if R.id.agree is found but R.id.agreeServiceTip is not, viewId
	 * holds agreeServiceTip and the message names that resource.
	 */
	@NonNull
	public static FormBinding bind(@NonNull View view) {
		int viewId = R.id.agree;
		// findChildViewById searches the views below view, not view itself, and returns null when
		// the id is absent; the result is cast to the declared type here, so a view of the wrong
		// class throws ClassCastException instead of the missing-view error.
		AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, viewId);
		if(checkBox != null) {
			viewId = R.id.agreeServiceTip;
			AppCompatTextView labelAddress = ViewBindings.findChildViewById(view, viewId);
			if(labelAddress != null) {
				viewId = R.id.area;
				AppCompatEditText inputAddress = ViewBindings.findChildViewById(view, viewId);
				if(inputAddress != null) {
					viewId = R.id.areaCode;
					AppCompatTextView labelArea = ViewBindings.findChildViewById(view, viewId);
					if(labelArea != null) {
						viewId = R.id.areaTip;
						AppCompatTextView labelBottom = ViewBindings.findChildViewById(view, viewId);
						if(labelBottom != null) {
							viewId = R.id.buildingInformation;
							AppCompatTextView labelCancel = ViewBindings.findChildViewById(view, viewId);
							if(labelCancel != null) {
								viewId = R.id.buildingLevel;
								AppCompatEditText inputArea = ViewBindings.findChildViewById(view, viewId);
								if(inputArea != null) {
									viewId = R.id.buildingLevelTip;
									AppCompatTextView labelEmail = ViewBindings.findChildViewById(view, viewId);
									if(labelEmail != null) {
										viewId = R.id.buildingSeat;
										AppCompatEditText inputName = ViewBindings.findChildViewById(view, viewId);
										if(inputName != null) {
											viewId = R.id.buildingSeatTip;
											AppCompatTextView labelFloor = ViewBindings.findChildViewById(view, viewId);
											if(labelFloor != null) {
												viewId = R.id.buildingUnit;
												AppCompatEditText inputNote = ViewBindings.findChildViewById(view, viewId);
												if(inputNote != null) {
													viewId = R.id.buildingUnitTip;
													AppCompatTextView labelFooter = ViewBindings.findChildViewById(view, viewId);
													if(labelFooter != null) {
														viewId = R.id.contactGroup;
														RadioGroup optionGroup = ViewBindings.findChildViewById(view, viewId);
														if(optionGroup != null) {
															viewId = R.id.contactPhone;
															AppCompatRadioButton optionNo = ViewBindings.findChildViewById(view, viewId);
															if(optionNo != null) {
																viewId = R.id.contactTip;
																AppCompatTextView labelName = ViewBindings.findChildViewById(view, viewId);
																if(labelName != null) {
																	viewId = R.id.contactWhatsApp;
																	AppCompatRadioButton optionYes = ViewBindings.findChildViewById(view, viewId);
																	if(optionYes != null) {
																		viewId = R.id.content;
																		ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, viewId);
																		if(contentLayout != null) {
																			viewId = R.id.decoration;
																			AppCompatTextView labelNote = ViewBindings.findChildViewById(view, viewId);
																			if(labelNote != null) {
																				viewId = R.id.decorationTip;
																				AppCompatTextView labelOption = ViewBindings.findChildViewById(view, viewId);
																				if(labelOption != null) {
																					viewId = R.id.guideLine;
																					Guideline guidelineEnd = ViewBindings.findChildViewById(view, viewId);
																					if(guidelineEnd != null) {
																						viewId = R.id.guideLine1;
																						Guideline guidelineStart = ViewBindings.findChildViewById(view, viewId);
																						if(guidelineStart != null) {
																							viewId = R.id.houseType;
																							AppCompatTextView labelPhone = ViewBindings.findChildViewById(view, viewId);
																							if(labelPhone != null) {
																								viewId = R.id.houseTypeTip;
																								AppCompatTextView labelPrice = ViewBindings.findChildViewById(view, viewId);
																								if(labelPrice != null) {
																									viewId = R.id.menuContainer;
																									MenuContainer menuContainer = ViewBindings.findChildViewById(view, viewId);
																									if(menuContainer != null) {
																										viewId = R.id.name;
																										AppCompatEditText inputPhone = ViewBindings.findChildViewById(view, viewId);
																										if(inputPhone != null) {
																											viewId = R.id.nameTip;
																											AppCompatTextView labelRemark = ViewBindings.findChildViewById(view, viewId);
																											if(labelRemark != null) {
																												viewId = R.id.personalInfo;
																												AppCompatTextView labelRoom = ViewBindings.findChildViewById(view, viewId);
																												if(labelRoom != null) {
																													viewId = R.id.phone;
																													AppCompatEditText inputPrice = ViewBindings.findChildViewById(view, viewId);
																													if(inputPrice != null) {
																														viewId = R.id.phoneGroup;
																														ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, viewId);
																														if(footerLayout != null) {
																															viewId = R.id.price;
																															AppCompatEditText inputRemark = ViewBindings.findChildViewById(view, viewId);
																															if(inputRemark != null) {
																																viewId = R.id.priceTip;
																																AppCompatTextView labelStatus = ViewBindings.findChildViewById(view, viewId);
																																if(labelStatus != null) {
																																	viewId = R.id.region;
																																	AppCompatTextView labelSubmit = ViewBindings.findChildViewById(view, viewId);
																																	if(labelSubmit != null) {
																																		viewId = R.id.regionTip;
																																		AppCompatTextView labelTag = ViewBindings.findChildViewById(view, viewId);
																																		if(labelTag != null) {
																																			// The root view is also exposed as rootScrollView
																																			NestedScrollView rootView = (NestedScrollView) view;
																																			// The root cast above throws ClassCastException when
																																			// view is not a NestedScrollView, but only after the
																																			// preceding 33 lookups have succeeded; the lookups
																																			// from here on still set viewId for the error
																																			// message.
																																			viewId = R.id.streetName;
																																			AppCompatEditText inputSearch = ViewBindings.findChildViewById(view, viewId);
																																			if(inputSearch != null) {
																																				viewId = R.id.streetNameTip;
																																				AppCompatTextView labelTime = ViewBindings.findChildViewById(view, viewId);
																																				if(labelTime != null) {
																																					viewId = R.id.subTitle;
																																					AppCompatTextView labelTitle = ViewBindings.findChildViewById(view, viewId);
																																					if(labelTitle != null) {
																																						viewId = R.id.subTitleLine;
																																						AppCompatImageView imageBanner = ViewBindings.findChildViewById(view, viewId);
																																						if(imageBanner != null) {
																																							viewId = R.id.submit;
																																							MaterialButton submitButton = ViewBindings.findChildViewById(view, viewId);
																																							if(submitButton != null) {
																																								viewId = R.id.termsOfService;
																																								AppCompatTextView labelTop = ViewBindings.findChildViewById(view, viewId);
																																								if(labelTop != null) {
																																									viewId = R.id.topImage;
																																									AppCompatImageView imageIcon = ViewBindings.findChildViewById(view, viewId);
																																									if(imageIcon != null) {
																																										// Arguments follow the constructor's parameter
																																										// order, with rootView passed again in the
																																										// rootScrollView slot right after labelTag.
																																										return new FormBinding(rootView, checkBox, labelAddress,
																																												inputAddress, labelArea, labelBottom, labelCancel, inputArea,
																																												labelEmail, inputName, labelFloor, inputNote, labelFooter,
																																												optionGroup, optionNo, labelName, optionYes, contentLayout,
																																												labelNote, labelOption, guidelineEnd, guidelineStart, labelPhone,
																																												labelPrice, menuContainer, inputPhone, labelRemark, labelRoom,
																																												inputPrice, footerLayout, inputRemark, labelStatus, labelSubmit,
																																												labelTag, rootView, inputSearch, labelTime, labelTitle,
																																												imageBanner, submitButton, labelTop, imageIcon);
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the int id into its
		// full package:type/entry name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
	}

	/**
	 * Returns the root stored at construction, which for bind-built bindings is the same object as
	 * rootScrollView.
	 */
	@NonNull
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root is attached nowhere and gets no layout params derived
	 * from a parent.
	 */
	@NonNull
	public static FormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Passing parent lets the inflater build layout params for the root, while attachment is done
	 * separately below only when asked; attachToParent true with a null parent throws
	 * NullPointerException at addView.
	 */
	@NonNull
	public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the view is never attached twice; the addView
		// below does the attaching.
		View root = inflater.inflate(R.layout.form, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		// bind throws if the inflated layout lacks any required id.
		return bind(root);
	}

}
