package com.brinetia.common.model.models.user

/**
 * Base type of the users a UserManagerBase works with.
 */
interface BaseUser
