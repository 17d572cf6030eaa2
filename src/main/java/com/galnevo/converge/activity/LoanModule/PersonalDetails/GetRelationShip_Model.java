package com.galnevo.converge.activity.LoanModule.PersonalDetails;

public class GetRelationShip_Model {
}
